package startup;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.hidebluetick.Startup;

/**
 * Onboarding page callback: reaching the second page, which explains notification access, asks
 * for that access while the app does not have it.
 */
public final class StartupPageCallback extends ViewPager2.OnPageChangeCallback {
    public final Startup startup;

    public StartupPageCallback(Startup startup) {
        this.startup = startup;
    }

    @Override
    public final void onPageSelected(int position) {
        // The enabled listeners are checked every time page 1 is selected, so paging back to it
        // asks again until access is granted.
        if (position == 1 && !NotificationManagerCompat.getEnabledListenerPackages(startup)
                .contains(startup.getPackageName())) {
            Startup.showNotificationPermissionDialog(startup);
        }
    }
}
