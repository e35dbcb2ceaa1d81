package com.zenrolio.hidebluetick;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.actions.DrawerCloseTask;
import app.actions.MainBackCallback;

import ads.NativeAdDialog;

import apps.SupportedApps;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zenrolio.hidebluetick.purchase.PurchaseActivity;

import g9.r_2;

import app.adapter.q_2;

import i7.j_2;

import java.util.List;

import m6.d_2;

import p2.h_2;

import app.ui.l0_2;

import tabs.TabPagerAdapter;

import u6.l_2;

/**
 * Main screen: a tabbed pager of chats per supported app, a navigation drawer, the options menu
 * and an ad area.
 */
public class MainActivity extends q_2 implements d_2 {

    /**
     * Tab order is fixed: the positions here must match the pages TabPagerAdapter returns.
     */
    public static final String[] TAB_TITLES = new String[]{"All", "WhatsApp", "WA Business", SupportedApps.firstAppNames[0],
            SupportedApps.secondAppNames[0], SupportedApps.thirdAppNames[0], "Other Apps"};
    public h_2 binding;
    public NativeAdDialog billingHelper;
    public x_2 adsHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each required view is checked so a layout mismatch fails at once with the missing
        // resource name, not later as a bare null.
        View appBar = r_2.i(root, R.id.app_bar_main);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.app_bar_main)));
        }
        TabLayout appBarTabs = (TabLayout) r_2.i(appBar, R.id.tabs);
        if (appBarTabs == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBar.getResources().getResourceName(R.id.tabs)));
        }
        Toolbar appBarToolbar = (Toolbar) r_2.i(appBar, R.id.toolbar);
        if (appBarToolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBar.getResources().getResourceName(R.id.toolbar)));
        }
        l0_2 appBarBinding = new l0_2((CoordinatorLayout) appBar, appBarTabs, appBarToolbar, 9, 0);
        DrawerLayout drawerRoot = (DrawerLayout) root;
        NavigationView navView = (NavigationView) r_2.i(root, R.id.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.nav_view)));
        }
        binding = new h_2(drawerRoot, appBarBinding, drawerRoot, navView);
        // The drawer root in binding.u becomes the content view, so findViewById below only works
        // after this call.
        setContentView((DrawerLayout) binding.u);

        w((Toolbar) ((l0_2) binding.v).x);
        adsHelper = new x_2(this,
                (RelativeLayout) findViewById(R.id.adView), getWindowManager());
        billingHelper = new NativeAdDialog(this);
        // Posted to the UI thread, so it runs after onCreate returns rather than during layout
        // setup.
        runOnUiThread(new DrawerCloseTask(this, 0));

        // === Pager ===
        TabPagerAdapter adapter = new TabPagerAdapter(r(), x);
        final ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);

        // === TabLayout setup ===
        TabLayout tabLayout = (TabLayout) ((l0_2) binding.v).w;
        // The mediator links the tabs to the pager; titles come from the j_2 strategy passed in.
        new l_2(tabLayout, pager, new j_2(18)).a();

        // === Page change callback ===
        ((List) pager.w.b).add(new g2.c_2(2, this));

        // === Drawer setup ===
        Toolbar toolbar = findViewById(R.id.toolbar);
        w(toolbar);

        DrawerLayout drawerLayout = (DrawerLayout) binding.w;
        NavigationView navigationView = (NavigationView) binding.x;
        h.h_2 toggle = new h.h_2(this, drawerLayout, toolbar);
        drawerLayout.a(toggle);
        // sync the toggle with the current state of the start drawer
        DrawerLayout toggleDrawer = toggle.b;
        // 8388611 is Gravity.START; the toggle icon shows fully open (1.0) only when the start
        // drawer is already open.
        View startDrawer = toggleDrawer.f(8388611);
        toggle.e((startDrawer != null ? DrawerLayout.o(startDrawer) : false) ? 1.0F : 0.0F);
        View currentStartDrawer = toggleDrawer.f(8388611);
        // The accessibility description uses the "close" text when the drawer is open and the
        // "open" text otherwise.
        int stateDescription = (currentStartDrawer != null ? DrawerLayout.o(currentStartDrawer) : false) ? toggle.e : toggle.d;
        h.d_2 toggleDelegate = toggle.a;
        // The warning is logged at most once, because the flag is set after the first log.
        if (!toggle.f && !toggleDelegate.e()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggleDelegate.d(toggle.c, stateDescription);

        navigationView.setNavigationItemSelectedListener(this);
        // The purchase button lives in the drawer's first header view, so the header must exist in
        // the layout.
        ImageView btnPurchase = navigationView.C.v.getChildAt(0).findViewById(R.id.btnPurchase_);
        btnPurchase.setOnClickListener(new androidx.appcompat.widget.c_2(this, 2, drawerLayout));

        // Back presses go through this callback so the drawer and pager can consume them before
        // the activity finishes.
        l().a(this, new MainBackCallback(this, drawerLayout, pager));
    }

    public boolean navigationEnabled = true;
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the settings and purchase items start an activity; every other item goes to the
        // superclass.
        Intent newActivity = null;
        if (id == R.id.action_notification_config) {
            newActivity = new Intent(getApplicationContext(), SettingsActivity.class);
        } else if (id == R.id.action_purchase) {
            newActivity = new Intent(getApplicationContext(), PurchaseActivity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(newActivity);
        return true;
    }
}
