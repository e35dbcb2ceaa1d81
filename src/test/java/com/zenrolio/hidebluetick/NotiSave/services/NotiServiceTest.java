package com.zenrolio.hidebluetick.NotiSave.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.zenrolio.hidebluetick.room.ChatRoomDatabase;
import com.zenrolio.hidebluetick.room.FreshDatabase;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the listener as the system would and checks what its store jobs write to the apps,
 * senders and chats tables.
 */
@RunWith(RobolectricTestRunner.class)
public class NotiServiceTest {

    private NotiService service;

    @Before
    public void start() {
        // Reset before the service is built, so each test starts from empty tables.
        FreshDatabase.reset();
        service = Robolectric.buildService(NotiService.class).create().get();
    }

    /** An installed app with a label and an icon, as the package manager reports it. */
    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(0xff00aa00));
    }

    private static void select(String packages) {
        // The service reads the selected apps from this file and key as one comma-separated list,
        // as the second test shows with two packages.
        RuntimeEnvironment.getApplication().getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE).edit().putString("shareValue", packages).commit();
    }

    private StatusBarNotification sbn(String packageName, String title, String text, long when) {
        // The channel id is required by this builder; the large icon is the bitmap the sender icon
        // saver writes to a file.
        Notification.Builder builder = new Notification.Builder(service, "chats").setWhen(when)
                .setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        if (title != null) {
            builder.setContentTitle(title);
        }
        if (text != null) {
            builder.setContentText(text);
        }
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, builder.build(), Process.myUserHandle(), null, when);
    }

    /** Posts the notifications as the system does and waits for the store jobs. */
    private void post(StatusBarNotification... notifications) throws Exception {
        for (StatusBarNotification n : notifications) {
            service.onNotificationPosted(n);
        }
        // Shutting the worker down lets every queued store job finish, but the worker cannot take
        // new jobs afterwards, so a test may call post only once.
        service.worker.shutdown();
        assertTrue(service.worker.awaitTermination(20, TimeUnit.SECONDS));
    }

    /** Waits for an icon saver (they run on their own after the chat is stored). */
    private static boolean saved(File file) throws InterruptedException {
        // Polls at most 200 times at 50 ms, about 10 s.
        for (int i = 0; i < 200 && !file.isFile(); i++) {
            Thread.sleep(50);
        }
        return file.isFile();
    }

    /** A table's rows, columns joined by '|' and rows by '\n'. */
    private static String rows(String sql) {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = ChatRoomDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    sb.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void selectedAppMessagesAreStoredUnderTheGroup() throws Exception {
        Intent bind = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(service.getPackageName());
        // Without this manifest entry and the bind permission, the system never binds the listener
        // and nothing is stored.
        assertTrue(service.getPackageManager().queryIntentServices(bind, 0).stream().anyMatch(r -> r.serviceInfo.name.equals(NotiService.class.getName())
                && Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(r.serviceInfo.permission)));
        install("com.whatsapp", "WhatsApp");
        install("org.other", "Other");
        select("com.whatsapp");
        // Two messages from one group in the selected app, plus one from an app that is not
        // selected.
        post(sbn("com.whatsapp", "Family: Alice", "hi", 1000L),
                sbn("com.whatsapp", "Family (2 messages): Bob", "yo", 2000L),
                sbn("org.other", "Carol", "hello", 3000L));

        String cache = service.getExternalCacheDir().getAbsolutePath();
        // Only the selected app gets a row; org.other leaves nothing in any table.
        assertEquals("WhatsApp|com.whatsapp|" + cache + "/appIcons/com.whatsapp.png\n",
                rows("SELECT appName, appPackageName, appIconPath FROM apps"));
        // "Family: Alice" and "Family (2 messages): Bob" both resolve to the one sender "Family",
        // id 1; the message count in the title is dropped.
        assertEquals("1|WhatsApp|Family|" + cache + "/com.whatsapp/Family.png\n",
                rows("SELECT senderId, appName, senderName, iconPath FROM senders"));
        // The person's name moves into the message text; readOrUnread 0 means unread, and time is
        // the notification's when in milliseconds.
        assertEquals("1|WhatsApp|Alice:\u200B hi|0|0|1000\n1|WhatsApp|Bob:\u200B yo|0|0|2000\n",
                rows("SELECT senderId, appName, message, readOrUnread, chatType, time FROM chats ORDER BY chatId"));
        // Icons are written after the rows, so the rows above can be checked before the files
        // exist.
        assertTrue(saved(new File(cache, "appIcons/com.whatsapp.png")));
        assertTrue(saved(new File(cache, "com.whatsapp/Family.png")));
    }

    @Test
    public void otherTitleFormsNameTheSender() throws Exception {
        install("com.whatsapp", "WhatsApp");
        install("org.telegram.messenger", "Telegram");
        select("com.whatsapp,org.telegram.messenger");
        post(sbn("com.whatsapp", "Alice @ Family", "hi", 1000L),
                sbn("com.whatsapp", "Dave: \u200B", "yo", 2000L),
                sbn("org.telegram.messenger", "Team: Eve", "hey", 3000L));

        assertEquals("WhatsApp|Family|Alice: hi\nWhatsApp|Dave|yo\nTelegram|Team: Eve|hey\n",
                rows("SELECT c.appName, s.senderName, c.message FROM chats c JOIN senders s ON c.senderId = s.senderId ORDER BY c.chatId"));
    }

    @Test
    public void shouldSaveSkipsSystemTitlesAndEmptyOnes() {
        assertTrue(service.shouldSave(sbn("com.whatsapp", "Alice", "hi", 1L)));
        // An app's own status titles and message-count summaries are not saved.
        assertFalse(service.shouldSave(sbn("com.whatsapp", "WhatsApp", "Checking for new messages", 1L)));
        assertFalse(service.shouldSave(sbn("com.whatsapp", "Alice", "5 new messages", 1L)));
        // Surrounding spaces in the title do not let a system notice through.
        assertFalse(service.shouldSave(sbn("android", " Usb debugging connected ", "Tap to turn off", 1L)));
        // An empty or null title, or a null text, is never saved.
        assertFalse(service.shouldSave(sbn("com.whatsapp", "", "hi", 1L)));
        assertFalse(service.shouldSave(sbn("com.whatsapp", null, "hi", 1L)));
        assertFalse(service.shouldSave(sbn("com.whatsapp", "Alice", null, 1L)));
    }
}
