/*
 * Onboarding screen: the binding is built by hand, then two fragments are shown in a ViewPager2
 * that ignores swipes, so only the next and back buttons change pages, with a circle indicator
 * following the position. On each start while the FirstTime preference is true, ActionRunnable
 * mode 7 runs on a background thread. getAppIconPath builds a cache path for a package's icon, and
 * showNotificationPermissionDialog asks for notification permission with Grant and Cancel buttons.
 */
package com.zenrolio.hidebluetick;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.actions.ActionRunnable;
import app.actions.ButtonClickListener;
import app.actions.PagerClickListener;
import app.actions.PermissionDialogListener;

import androidx.appcompat.app.AlertDialog;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.relex.circleindicator.CircleIndicator3;

import startup.StartupBinding;
import startup.StartupPageCallback;

import startup.FirstStartupFragment;
import startup.SecondStartupFragment;
import startup.StartupPagerAdapter;

public class Startup extends AppCompatActivity {

    public StartupBinding binding;

    public String referrer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_startup, null, false);
        // missingId always names the view about to be looked up, so a failed lookup is reported by
        // name; for example, if btnNext exists but btnStartupBack does not, the exception names
        // btnStartupBack.
        int missingId = R.id.btnNext;
        ImageView btnNext = (ImageView) ViewBindings.findChildViewById(root, R.id.btnNext);
        if (btnNext != null) {
            missingId = R.id.btnStartupBack;
            ImageView btnStartupBack = (ImageView) ViewBindings.findChildViewById(root, R.id.btnStartupBack);
            if (btnStartupBack != null) {
                missingId = R.id.indicator;
                CircleIndicator3 indicatorView = (CircleIndicator3) ViewBindings.findChildViewById(root, R.id.indicator);
                if (indicatorView != null) {
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.view_pager);
                    if (viewPager != null) {
                        // Reached only when all four views exist; the root must be a
                        // ConstraintLayout for this cast.
                        binding = new StartupBinding((ConstraintLayout) root, btnNext, btnStartupBack, indicatorView, viewPager);
                        setContentView(binding.root);

                        // Holds "splash" when opened from SplashActivity, and null when the extra
                        // is absent.
                        referrer = getIntent().getStringExtra("Ref");

                        //list of pager content
                        StartupPagerAdapter pagerAdapter = new StartupPagerAdapter(getSupportFragmentManager(), getLifecycle());
                        //Add the 1st content to view pager
                        pagerAdapter.fragments.add(new FirstStartupFragment());
                        //Add the 2nd content to view pager
                        pagerAdapter.fragments.add(new SecondStartupFragment());
                        //load the adapter
                        ViewPager2 pager = binding.viewPager;
                        pager.setAdapter(pagerAdapter);
                        //make sure user can't move via swipe
                        pager.setUserInputEnabled(false);

                        CircleIndicator3 indicator = findViewById(R.id.indicator);
                        indicator.setViewPager(pager);
                        // The observer lets the indicator redraw its dots if the adapter's item
                        // count changes later.
                        pagerAdapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());

                        //next button
                        binding.btnNext.setOnClickListener(new ButtonClickListener(this, 3, pager));

                        //back button
                        binding.btnStartupBack.setOnClickListener(new PagerClickListener( pager,this));

                        // page change listener
                        pager.registerOnPageChangeCallback(new StartupPageCallback(this));
                        // Returning here skips the exception thrown at the end of the method.
                        return;
                    }
                    // Reached only when view_pager is missing; a missing indicator keeps the value
                    // set just before its lookup.
                    missingId = R.id.view_pager;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public final void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);
        // Read in onStart rather than onCreate, so a change to FirstTime takes effect the next
        // time the screen starts.
        boolean isFirstTime = prefs.getBoolean("FirstTime", true);
        if(isFirstTime) {
            // Runs on a new background thread on every start while FirstTime is still true; the
            // executor is shut down so the thread ends with the scan.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ActionRunnable(7,this));
            executor.shutdown();

        }
    }
    /**
     * getExternalCacheDir returns null when shared storage is unavailable, and requireNonNull then
     * throws NullPointerException; for package pkg.name the result is the cache directory path
     * followed by /appIcons/pkg.name.png.
     */
    public final String getAppIconPath(String packageName) {
        File externalCacheDir = getApplicationContext().getExternalCacheDir();
        Objects.requireNonNull(externalCacheDir);
        return externalCacheDir.getAbsolutePath() + "/appIcons/" + packageName + ".png";
    }
    /**
     * Builds and shows the dialog immediately, so it must be called on the main thread; Grant uses
     * PermissionDialogListener mode 0 and Cancel uses mode 1.
     */
    public static void showNotificationPermissionDialog(Startup activity) {

       AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("WhatsDelete required notification permission?");

        PermissionDialogListener listener = new PermissionDialogListener( activity,0);
        builder.setPositiveButton("Grant", listener);

        listener =new PermissionDialogListener( activity,1);
        builder.setNegativeButton("Cancel", listener);
        builder.create().show();

    }

}
