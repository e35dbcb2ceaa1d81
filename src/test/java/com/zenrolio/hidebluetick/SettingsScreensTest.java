package com.zenrolio.hidebluetick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrolio.hidebluetick.room.ChatRoomDatabase;
import com.zenrolio.hidebluetick.room.FreshDatabase;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Runs before and after each test, so no rows or open database carry between tests in either
     * direction.
     */
    @Before
    @After
    public void closeDatabase() {
        FreshDatabase.reset();
    }

    private static SupportSQLiteDatabase db() {
        return ChatRoomDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
    }

    private static int chats() {
        try (Cursor c = db().query("SELECT COUNT(*) FROM chats")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Delete chats: waits for the 200 ms task, then answers the dialog with the given button. */
    private static SettingsActivity deleteChatsAnswering(int button) throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each call adds one row: after a cancel the table holds 1, and the confirming call must
        // then clear 2.
        db().execSQL("INSERT INTO chats (senderId, appName, message, readOrUnread, chatType, time) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[] {1, "WhatsApp", "hi", 0, 0, "1"});
        activity.findViewById(R.id.btnChatDelete).performClick();
        // Blocks until the delayed task has run; idling the main looper then lets it show the
        // dialog.
        activity.scheduledTask.get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void deleteChatsYesEmptiesTheTableAndCancelKeepsIt() throws Exception {
        SettingsActivity cancelled = deleteChatsAnswering(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, chats());
        assertFalse(cancelled.isFinishing());

        SettingsActivity confirmed = deleteChatsAnswering(DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed.isFinishing());
        // Deletion finishes off the main thread; polls at most 100 times at 50 ms, about 5 s.
        for (int i = 0; i < 100 && chats() > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, chats());
    }

    @Test
    public void configurationStartsStartupAndClosesSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.btnConfiguration).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Startup.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notWorkingNotificationAccessOpensTheListenerSettings() {
        NotWorkingActivity activity = Robolectric.buildActivity(NotWorkingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // past the delayed native-ad fill
        activity.findViewById(R.id.btnNotiPermission).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started.getAction());
        assertEquals(app.getPackageName(), started.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void sendStartsAWhatsAppChat() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).create().get();
        ShadowLooper.idleMainLooper(); // the failed ads reveal Send
        support.findViewById(R.id.btnSend).performClick();
        Intent started = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.whatsapp", started.getPackage());
        assertTrue(started.getDataString().startsWith("https://api.whatsapp.com/send?phone="));
    }
}
