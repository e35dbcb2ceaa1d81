package app.actions;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenrolio.hidebluetick.MainActivity;

/**
 * Runs on the main screen's UI thread: kind 1 closes the navigation drawer, kind 0 loads the
 * banner ad.
 */
public final class DrawerCloseTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DrawerCloseTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 1 loads the banner, not only kind 0.
        if (kind == 1) {
            ((DrawerLayout) activity.binding.w).closeDrawer(GravityCompat.START);
        } else {
            // bannerHelper must be set before this task runs.
            activity.bannerHelper.loadBanner();
        }
    }
}
