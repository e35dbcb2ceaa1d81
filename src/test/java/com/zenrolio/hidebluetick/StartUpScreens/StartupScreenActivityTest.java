package com.zenrolio.hidebluetick.StartUpScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.blocked.BlockedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartupScreenActivityTest {

    @Test
    public void nextAsksForTheBatteryExemptionAndBothGrantsOpenTheAppList() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<StartupScreenActivity> controller = Robolectric.buildActivity(StartupScreenActivity.class).setup();
        StartupScreenActivity activity = controller.get();
        assertEquals(3, StartupScreenActivity.pager.getAdapter().getCount());

        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.NotiService.NotifiService_Sticky");
        controller.pause().resume();
        assertEquals(BlockedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStorageDenialIsAskedAgainOnlyWhileTheSystemStillAsks() {
        Application app = RuntimeEnvironment.getApplication();
        StartupScreenActivity activity = Robolectric.buildActivity(StartupScreenActivity.class).setup().get();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // "Don't ask again": the system denies at once, so asking again would never end.
        activity.onRequestPermissionsResult(0, storage, denied);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(0, storage, denied);
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
