/*
 * Settings screen: it loads a banner at once, observes the view model's loading state through
 * DispatchListener mode 4, and wires five buttons to SettingsNavListener modes 0 to 4. Back
 * presses and the up arrow both pass through InterstitialBackCallback, so one path handles leaving
 * the screen.
 */
package com.zenrolio.hidebluetick;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import ads.InterstitialHelper;
import ads.BannerHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.SettingsNavListener;

import app.actions.InterstitialBackCallback;


import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.actions.BannerLoadTask;

import app.ui2.DispatchListener;
import app.viewmodel.MainViewModel;

public class SettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public InterstitialHelper interstitialHelper;
    public MainViewModel viewModel;
    /**
     * Backed by a single worker thread, so tasks scheduled on it run one at a time, in order.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture scheduledTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        BannerHelper bannerHelper = new BannerHelper(this,
                (RelativeLayout) findViewById(R.id.adView), getWindowManager());
        // Called from onCreate on the main thread, so the banner load starts immediately rather
        // than being queued.
        runOnUiThread(new BannerLoadTask(bannerHelper));

        interstitialHelper = new InterstitialHelper(this);
        findViewById(R.id.btnBattery).setOnClickListener(new SettingsNavListener(this, DEFAULT_FLAG));

        // Scoped to this activity, so an instance recreated after a configuration change gets the
        // same MainViewModel.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // With this activity as lifecycle owner, updates arrive only while it is at least started
        // and stop once it is destroyed.
        viewModel.loading.observe(this, new DispatchListener(4, this));

        findViewById(R.id.btnConfiguration).setOnClickListener(new SettingsNavListener(this,1 ));
        findViewById(R.id.btnContactUs).setOnClickListener(new SettingsNavListener(this,2 ));
        findViewById(R.id.btnChatDelete).setOnClickListener(new SettingsNavListener(this,3 ));
        findViewById(R.id.btnNotiPermission).setOnClickListener(new SettingsNavListener(this,4 ));

        getOnBackPressedDispatcher().addCallback(this, new InterstitialBackCallback(this, true, 1));


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow is routed through the back dispatcher, so the InterstitialBackCallback registered in
        // onCreate also handles it.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
