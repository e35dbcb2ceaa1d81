package com.zenrolio.hidebluetick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.zenrolio.hidebluetick.StartUpScreens.StartupScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The screen the splash opens once its delays are over. */
    private static String opened() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensTheStartupScreensUntilStorageAndListenerAccessAreBothGranted() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(StartupScreenActivity.class.getName(), opened());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(StartupScreenActivity.class.getName(), opened());

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.NotiService.NotifiService_Sticky");
        assertEquals(MainActivity.class.getName(), opened());
    }
}
