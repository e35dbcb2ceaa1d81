package startup;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.hidebluetick.Startup;

/**
 * Onboarding page callback: reaching the second page, which explains notification access, asks
 * for that access while the app does not have it.
 */
public final class StartupPageCallback extends ViewPager2.OnPageChangeCallback {
    public final Startup startup;
    public final Context context;

    public StartupPageCallback(Startup startup, Context context) {
        this.startup = startup;
        this.context = context;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 1 && !NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName())) {
            Startup.showNotificationPermissionDialog(startup);
        }
    }
}
