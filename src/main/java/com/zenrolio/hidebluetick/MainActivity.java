/*
 * Main screen: onCreate builds the view binding by hand, checking each required view, then wires a
 * banner ad, a tabbed ViewPager2, the navigation drawer and a back-press callback. The tabs are
 * linked to the pager through TabLayoutMediator, and page changes go to MainPageCallback. Toolbar
 * menu items open SettingsActivity or PurchaseActivity, and drawer item taps are handed to
 * DispatchListener.
 */
package com.zenrolio.hidebluetick;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import ads.BannerHelper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.actions.ButtonClickListener;
import app.actions.DrawerCloseTask;
import app.actions.MainBackCallback;
import app.actions.MainPageCallback;
import app.chat.ChatPagerAdapter;
import app.ui2.DispatchListener;

import ads.NativeAdDialog;

import apps.SupportedApps;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenrolio.hidebluetick.purchase.PurchaseActivity;

import app.chat.TabTitleStrategy;

import p2.h_2;

import app.ui.StatusBinding;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tab order is fixed: the positions here must match the pages ChatPagerAdapter returns.
     */
    public static final String[] TAB_TITLES = new String[]{"All", "WhatsApp", "WA Business", SupportedApps.firstAppNames[0],
            SupportedApps.secondAppNames[0], SupportedApps.thirdAppNames[0], "Other Apps"};
    /**
     * Filled from the constructor arguments in order: u is the root DrawerLayout, v the app-bar
     * StatusBinding, w the same DrawerLayout again and x the NavigationView; later code casts
     * these fields back.
     */
    public h_2 binding;
    public NativeAdDialog billingHelper;
    public BannerHelper bannerHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the view only enters the window when
        // it is passed to setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        View appBar = ViewBindings.findChildViewById(root, R.id.app_bar_main);
        // If the layout lacks a required view, a NullPointerException naming its resource ends
        // onCreate at once instead of failing later.
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.app_bar_main)));
        }
        TabLayout appBarTabs = (TabLayout) ViewBindings.findChildViewById(appBar, R.id.tabs);
        if (appBarTabs == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBar.getResources().getResourceName(R.id.tabs)));
        }
        Toolbar appBarToolbar = (Toolbar) ViewBindings.findChildViewById(appBar, R.id.toolbar);
        if (appBarToolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBar.getResources().getResourceName(R.id.toolbar)));
        }
        // Casting appBar assumes the app_bar_main root is a CoordinatorLayout; later code reads
        // the tabs back as second and the toolbar as third.
        StatusBinding appBarBinding = new StatusBinding((CoordinatorLayout) appBar, appBarTabs, appBarToolbar, 9, 0);
        // The inflated root must itself be a DrawerLayout, otherwise this cast throws
        // ClassCastException.
        DrawerLayout drawerRoot = (DrawerLayout) root;
        NavigationView navView = (NavigationView) ViewBindings.findChildViewById(root, R.id.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.nav_view)));
        }
        binding = new h_2(drawerRoot, appBarBinding, drawerRoot, navView);
        setContentView((DrawerLayout) binding.u);

        setSupportActionBar((Toolbar) ((StatusBinding) binding.v).third);
        // Must follow setContentView, since findViewById searches the content view and would
        // return null before it is set.
        bannerHelper = new BannerHelper(this,
                (RelativeLayout) findViewById(R.id.adView), getWindowManager());
        billingHelper = new NativeAdDialog(this);
        // onCreate runs on the main thread, so runOnUiThread executes this task at once rather
        // than queuing it.
        runOnUiThread(new DrawerCloseTask(this, 0));

        // === Pager ===
        ChatPagerAdapter adapter = new ChatPagerAdapter(getSupportFragmentManager(), getLifecycle());
        final ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);

        // === TabLayout setup ===
        TabLayout tabLayout = (TabLayout) ((StatusBinding) binding.v).second;
        // The mediator links the tabs to the pager; titles come from TabTitleStrategy.
        new TabLayoutMediator(tabLayout, pager, new TabTitleStrategy()).attach();

        // === Page change callback ===
        pager.registerOnPageChangeCallback(new MainPageCallback(this));

        // === Drawer setup ===
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Sets the action bar again, from the toolbar found by id; the drawer toggle below is
        // bound to this same instance.
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = (DrawerLayout) binding.w;
        NavigationView navigationView = (NavigationView) binding.x;
        // Passing the toolbar makes its navigation icon open and close the drawer; the two strings
        // serve as accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.main_drawer_open, R.string.main_drawer_close);
        // As a drawer listener, the toggle icon follows the drawer as it slides.
        drawerLayout.addDrawerListener(toggle);
        // sync the toggle with the current state of the start drawer
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // Header index 0 is read, so the NavigationView layout must supply a header that contains
        // btnPurchase_.
        ImageView btnPurchase = navigationView.getHeaderView(0).findViewById(R.id.btnPurchase_);
        btnPurchase.setOnClickListener(new ButtonClickListener(this, 2, drawerLayout));

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new MainBackCallback(this, drawerLayout, pager));
    }

    public boolean navigationEnabled = true;
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent newActivity = null;
        if (id == R.id.action_notification_config) {
            newActivity = new Intent(getApplicationContext(), SettingsActivity.class);
        } else if (id == R.id.action_purchase) {
            newActivity = new Intent(getApplicationContext(), PurchaseActivity.class);
        } else {
            // Any other id starts nothing and is left to the superclass.
            return super.onOptionsItemSelected(item);
        }
        startActivity(newActivity);
        return true;
    }

    /**
     * Drawer items: handled by DispatchListener, which starts the item's screen or link and then
     * closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The returned boolean tells NavigationView whether to display the tapped item as
        // selected.
        return new DispatchListener(9, this).onMenuItemSelected(null, item);
    }
}
