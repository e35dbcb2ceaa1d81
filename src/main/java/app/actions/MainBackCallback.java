package app.actions;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.hidebluetick.MainActivity;

/**
 * Back on the main screen: closes an open drawer, else goes one tab back, else (on the first tab)
 * shows the exit dialog.
 */
public final class MainBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final DrawerLayout drawerLayout;
    public final ViewPager2 pager;

    public MainBackCallback(MainActivity activity, DrawerLayout drawerLayout, ViewPager2 pager) {
        super(true);
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.pager = pager;
    }

    @Override
    public void handleOnBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!activity.navigationEnabled) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        } else {
            // The exit dialog is shown as a fragment tagged "exit".
            activity.billingHelper.show(activity.getSupportFragmentManager(), "exit");
        }
    }
}
