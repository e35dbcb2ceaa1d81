package com.zenrolio.hidebluetick.blocked;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import util.AppUtils;
import com.zenrolio.hidebluetick.NotiSave.services.NotiService;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.room.ChatRoomDatabase;
import com.zenrolio.hidebluetick.room.FreshDatabase;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockedActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);

    @Before
    @After
    public void closeDatabase() {
        FreshDatabase.reset();
    }

    private static Switch rowSwitch(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position).findViewById(R.id.appSwitch);
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void post(NotiService service, String pkg) {
        Notification n = new Notification();
        n.extras.putString("android.title", "Bob");
        n.extras.putString("android.text", "hello");
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, 1L));
    }

    @Test
    public void switchesStoreTheSelectionThatTheCaptureKeeps() throws Exception {
        // Three apps as onboarding's scan records them.
        AppUtils.recordInstalledApp(app, "Zeta-com.example.zeta-/icons/zeta.png");
        AppUtils.recordInstalledApp(app, "Alpha-com.example.alpha-/icons/alpha.png");
        AppUtils.recordInstalledApp(app, "Telegram-org.telegram.messenger-/icons/telegram.png");
        BlockedActivity activity = Robolectric.buildActivity(BlockedActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        Switch telegram = rowSwitch(list, 0);

        assertEquals(3, list.getChildCount());
        assertEquals("Telegram", ((TextView) list.getChildAt(0).findViewById(R.id.txtAppName)).getText().toString());
        assertEquals("Alpha", ((TextView) list.getChildAt(1).findViewById(R.id.txtAppName)).getText().toString());

        telegram.performClick();
        assertEquals("org.telegram.messenger", prefs.getString("shareValue", ""));

        install("org.telegram.messenger", "Telegram");
        install("com.example.alpha", "Alpha");
        NotiService service = Robolectric.buildService(NotiService.class).create().get();
        post(service, "org.telegram.messenger");
        post(service, "com.example.alpha");
        service.worker.shutdown();
        assertTrue(service.worker.awaitTermination(10, TimeUnit.SECONDS));
        try (Cursor c = ChatRoomDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query("SELECT appName FROM chats")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Telegram", c.getString(0));
        }
    }

    @Test
    public void rowsMatchWholeSavedPackages() {
        AppUtils.recordInstalledApp(app, "Chat-com.example.chat-/icons/chat.png");
        prefs.edit().putString("shareValue", "com.example.chatplus").commit();
        BlockedActivity activity = Robolectric.buildActivity(BlockedActivity.class).setup().get();
        assertFalse(rowSwitch(activity.findViewById(R.id.listview), 0).isChecked());
    }

    @Test
    public void allAppsSwitchTurnsEveryRowOnAndARowOffClearsIt() {
        AppUtils.recordInstalledApp(app, "Zeta-com.example.zeta-/icons/zeta.png");
        AppUtils.recordInstalledApp(app, "Telegram-org.telegram.messenger-/icons/telegram.png");
        AppUtils.recordInstalledApp(app, "Alpha-com.example.alpha-/icons/alpha.png");
        BlockedActivity activity = Robolectric.buildActivity(BlockedActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        Switch all = activity.findViewById(R.id.activeAllApps);

        all.performClick();
        for (int i = 0; i < 3; i++) {
            assertTrue(rowSwitch(list, i).isChecked());
        }
        String stored = prefs.getString("shareValue", "");
        assertTrue(stored.contains("org.telegram.messenger") && stored.contains("com.example.alpha") && stored.contains("com.example.zeta"));
        assertTrue(prefs.getBoolean("setAllActiveStatus", false));

        rowSwitch(list, 2).performClick();
        assertFalse(all.isChecked());
        assertFalse(prefs.getBoolean("setAllActiveStatus", true));
        assertFalse(prefs.getString("shareValue", "").contains("com.example.zeta"));
    }
}
