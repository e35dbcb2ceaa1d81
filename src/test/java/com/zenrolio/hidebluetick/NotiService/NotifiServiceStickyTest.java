package com.zenrolio.hidebluetick.NotiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.blocked.AppSelection;
import com.zenrolio.hidebluetick.OpenSingleChatActivity;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.data.ChatDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NotifiServiceStickyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotifiService_Sticky service;

    @Before
    public void selectWhatsAppAndStartTheListener() {
        // AsyncTask work runs inline, so each post is fully stored before onNotificationPosted
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The listener stores only selected apps, as the last test shows for an unselected
        // package.
        AppSelection.add(app, "com.whatsapp");
        service = Robolectric.buildService(NotifiService_Sticky.class).create().get();
    }

    private void post(String title, String text) {
        post("com.whatsapp", title, text);
    }

    private void post(String pkg, String title, String text) {
        Notification n = new Notification.Builder(app, "chats").setContentTitle(title).setContentText(text)
                .setSmallIcon(R.drawable.logo).build();
        // The sender icon file passed as user_icon is written from this bitmap.
        n.largeIcon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0,
                n, Process.myUserHandle(), 0));
    }

    /** Posts two messages (the second twice) and the deletion, then opens the chat as its notification does. */
    private OpenSingleChatActivity openDeletedChat() throws Exception {
        post("Alice", "Hello");
        post("Alice", "See you");
        // An exact repeat of the previous message; it must be stored only once.
        post("Alice", "See you");
        post("Alice", "This message was deleted");
        // The notice the service posts when a message is deleted.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(84000997);
        // The saved intent is what tapping the notice would start.
        Intent intent = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(OpenSingleChatActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(new File(intent.getStringExtra("user_icon")).exists());
        OpenSingleChatActivity activity = Robolectric.buildActivity(OpenSingleChatActivity.class, intent).setup().get();
        // Lets the chat list finish loading before the caller reads it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void storesEachMessageOnceAndTheDeletedNoticeOpensTheChat() throws Exception {
        OpenSingleChatActivity activity = openDeletedChat();

        // Hello, See you and the deletion notice: the repeated "See you" is dropped.
        assertEquals(3, new ChatDatabase(app).getMessages("Alice").size());
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_text);
        assertEquals(3, list.getAdapter().getCount());
        // The list shows the newest message first.
        assertEquals("This message was deleted", text(list, 0));
        assertEquals("See you", text(list, 1));
        assertEquals("Hello", text(list, 2));
    }

    @Test
    public void deleteErasesTheChat() throws Exception {
        OpenSingleChatActivity activity = openDeletedChat();

        activity.findViewById(R.id.rl_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, new ChatDatabase(app).getMessages("Alice").size());
        assertTrue(activity.isFinishing());
    }

    private static String text(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void otherAppsAreStoredOnlyWhenSelectedAndKeepTheirChatTimes() {
        ChatDatabase db = new ChatDatabase(app);
        // A far-past chat time, so the check below shows the post wrote a later one.
        db.addOtherAppChat("Bob", "2000-01-01 00:00:00.000");
        AppSelection.add(app, "org.telegram.messenger");

        post("org.telegram.messenger", "Bob", "Hi");
        // A notification with no text is not stored, even from a selected app.
        post("org.telegram.messenger", "Carol", null);
        post("com.example.other", "Dan", "Not selected");

        assertEquals(1, db.getMessages("Bob").size());
        assertEquals(0, db.getMessages("Carol").size());
        assertEquals(0, db.getMessages("Dan").size());
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT time FROM chats WHERE title = ?", new String[]{"Bob"})) {
            c.moveToFirst();
            // This time text is fixed width, so string order equals time order.
            assertTrue(c.getString(0).compareTo("2000-01-01 00:00:00.000") > 0);
        }
    }
}
