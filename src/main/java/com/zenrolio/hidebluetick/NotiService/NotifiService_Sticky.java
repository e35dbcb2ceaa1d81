/*
 * Listens to posted notifications and keeps a per-contact history of chats, messages and avatar
 * images. onNotificationPosted copies the title, text and large icon into shared fields and then
 * takes one of two paths. The WhatsApp path normalises group titles, stores the chat and message,
 * and raises an alert when the text says a message was deleted. For other apps the user selected,
 * the chat and message are stored directly. Icons are saved as PNG files named after the trimmed
 * title inside the MediaStorage directory. Each notification overwrites the fields, so the helpers
 * rely on onNotificationPosted having filled them first.
 */
package com.zenrolio.hidebluetick.NotiService;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.blocked.AppSelection;
import com.zenrolio.hidebluetick.OpenSingleChatActivity;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.data.ChatDatabase;
import com.zenrolio.hidebluetick.storage.MediaStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@TargetApi(18)
public class NotifiService_Sticky extends NotificationListenerService {
    Context appContext;
    Bitmap largeIcon;
    CharSequence notificationText;
    /**
     * Holds the "shareValue" string whose content decides whether WhatsApp notifications are
     * processed.
     */
    public SharedPreferences lockedAppsPrefs;
    Bundle notificationExtras;
    String contactTitle;
    SharedPreferences chatHistoryPrefs;
    ChatDatabase chatHistoryDb;
    File mediaFile;
    private NotificationManager notificationManager;
    String messageText = "";

    /**
     * The fields are zero-padded and ordered from year down to millisecond, so stored times sort
     * as text in time order.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Counts calls, is replaced by a leading number in the text (3 from "3 new messages"), and is
     * reset by the WhatsApp path.
     */
    int notificationCount = 0;
    String tickerText = "";

    /**
     * Posts the alert that opens OpenSingleChatActivity for one chat.
     */
    private void showDeletedNotification(String title, Bitmap bitmap, String text) {
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above the channel is created once and then reused; older releases have
            // no channels and use the builder without an id.
            if (this.notificationManager.getNotificationChannel("foreground_channel_id_whats_delete") == null) {
                String string = getString(R.string.text_value_radio_notification);
                NotificationChannel notificationChannel = new NotificationChannel("foreground_channel_id_whats_delete", string, 4);
                notificationChannel.enableVibration(false);
                notificationChannel.setLockscreenVisibility(1);
                this.notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        Intent intent = new Intent(this, OpenSingleChatActivity.class);
        intent.setFlags(268468224);
        intent.putExtra("title", title.trim());
        // Points at the same file that saveBitmap writes: the media directory, a separator, the
        // trimmed title and ".png".
        intent.putExtra("user_icon", new MediaStorage().getMediaDirPath(this) + File.separator + title.trim() + ".png");
        intent.putExtra("Check_Back", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new alert
        // replaces the extras of the last one.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(this, "foreground_channel_id_whats_delete");
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        builder.setContentTitle(title);
        builder.setContentText("Click here to see deleted message");
        if (sdkInt > 19) {
            builder.setSmallIcon(R.drawable.logo);
            builder.setLargeIcon(bitmap);
            builder.setAutoCancel(true);
        } else {
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.drawable.logo);
        }
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setContentIntent(activity);
        if (this.notificationManager != null) {
            try {
                // With a fixed id, a newer alert replaces one still showing instead of stacking,
                // and any failure to post is ignored.
                this.notificationManager.notify(84000997, builder.build());
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Returns null when the media directory is missing and cannot be created, or when the name
     * leads outside it. For example, a title of "../x" makes the canonical path leave the
     * directory, so it is refused. An accepted file is also kept in mediaFile.
     */
    private File getMediaFile(String name) {
        if (!new MediaStorage().getMediaDir(getApplicationContext()).exists() && !new MediaStorage().getMediaDir(getApplicationContext()).mkdirs()) {
            return null;
        }
        String fileName = name.trim() + ".png";
        StringBuilder sb = new StringBuilder();
        sb.append(new MediaStorage().getMediaDirPath(getApplicationContext()));
        sb.append(File.separator);
        sb.append(fileName);
        String path = sb.toString();
        File candidate = new File(path);
        try {
            File mediaDir = new File(String.valueOf(new MediaStorage().getMediaDirPath(getApplicationContext())));
            if (!isInsideDirectory(mediaDir, candidate)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        this.mediaFile = candidate;
        return this.mediaFile;
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        // The trailing separator stops a sibling such as "/media2/a.png" from matching a directory
        // "/media".
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    @TargetApi(19)
    private void processWhatsAppNotification(StatusBarNotification statusBarNotification) {
        Bitmap bitmap;
        this.notificationCount = 0;
        // When the new notification has no ticker, the ticker from the previous one is kept.
        if (statusBarNotification.getNotification().tickerText != null) {
            this.tickerText = statusBarNotification.getNotification().tickerText.toString();
        }
        try {
            Log.e("WHATSDELETE_Package", statusBarNotification.getPackageName());
            Log.e("WHATSDELETE_Ticker", this.tickerText);
            Log.e("WHATSDELETE_Title", this.contactTitle);
            Log.e("WHATSDELETE_Text", this.messageText);
        } catch (Exception unused) {
            // Log rejects a null message, so a notification without a title or text stops here
            return;
        }
        this.chatHistoryPrefs = this.appContext.getSharedPreferences("chat_history", 0);
        this.chatHistoryPrefs.getBoolean("checked_1", true);
        // Cuts the last three characters: the colon, the space and the zero-width space.
        if (this.contactTitle.endsWith(": \u200b")) {
            String title = this.contactTitle;
            this.contactTitle = title.substring(0, title.length() - 3);
        }
        // "Group: Sender" becomes title "Group" and text "Sender: message"
        if (this.contactTitle.contains(": ")) {
            String[] parts = this.contactTitle.split(": ");
            if (parts.length > 0) {
                try {
                    String sender = parts[parts.length - 1].trim();
                    this.contactTitle = this.contactTitle.substring(0, this.contactTitle.lastIndexOf(sender)).trim();
                    // Drops the colon that is left at the end after trimming the text before the
                    // sender.
                    this.contactTitle = this.contactTitle.substring(0, this.contactTitle.length() - 1);
                    StringBuilder sb = new StringBuilder();
                    sb.append(sender);
                    sb.append(":\u200b ");
                    sb.append(this.messageText.trim());
                    this.messageText = sb.toString();
                } catch (Exception unused) {
                }
            }
        }
        // Drops a trailing "(n messages)" counter from the title
        if (this.contactTitle.contains("(")) {
            String[] parts = this.contactTitle.split("\\(");
            if (parts.length > 0) {
                try {
                    String counterPart = parts[parts.length - 1];
                    if (counterPart.contains("messages")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("(");
                        sb.append(counterPart);
                        // Example: "Ann (3 messages)" loses "(3 messages)" and keeps a trailing
                        // space, which the later trim calls remove.
                        this.contactTitle = this.contactTitle.replace(sb.toString(), "");
                    }
                } catch (Exception unused) {
                }
            }
        }
        // "Sender @ Group" becomes title "Group" and text "Sender: message"
        if (this.contactTitle.contains("@")) {
            String[] parts = this.contactTitle.split("@");
            if (parts.length > 0) {
                try {
                    String groupName = parts[parts.length - 1].trim();
                    String senderPart = this.contactTitle.replace(groupName, "");
                    // The three characters cut are the space, "@" and space around the separator,
                    // so "Ann @ Family" with body "hi" yields the text "Ann: hi".
                    this.messageText = senderPart.substring(0, senderPart.length() - 3).concat(": " + this.messageText.trim());
                    this.contactTitle = groupName;
                } catch (Exception unused) {
                }
            }
        }
        try {
            // The alert needs a non-empty title, an icon for the large image, and text equal to
            // that exact phrase.
            if (!(this.contactTitle == null || this.contactTitle.equals("") || (bitmap = this.largeIcon) == null || !this.messageText.equals("This message was deleted"))) {
                showDeletedNotification(this.contactTitle, bitmap, this.messageText);
            }
        } catch (Exception unused) {
        }
        try {
            if (!(this.contactTitle == null || this.contactTitle.equals("") || this.contactTitle.contains("Missed video call") || this.contactTitle.contains("Missed video call") || this.largeIcon == null)) {
                saveBitmap(this.largeIcon, this.contactTitle.trim());
            }
            // A new title is added with the current time unless it contains "Deleting messages..."
            // or "WhatsApp", while a known title only gets its time updated.
            if (!this.chatHistoryDb.containsWhatsAppChat(this.contactTitle.trim())) {
                if (!this.contactTitle.trim().contains("Deleting messages...") && !this.contactTitle.contains("WhatsApp")) {
                    this.chatHistoryDb.addWhatsAppChat(this.contactTitle.trim(), this.dateFormat.format(new Date()));
                }
            } else {
                this.chatHistoryDb.updateWhatsAppChatTime(this.dateFormat.format(new Date()), this.contactTitle.trim());
            }
        } catch (Exception unused) {
        }
        try {
            // Text equal to the last stored message for the chat is skipped, so a reposted
            // notification is not saved twice, and counters and missed-call summaries are skipped
            // too. A null text throws inside this check and the catch drops it.
            if (!(this.contactTitle == null || this.contactTitle.equals("") || this.messageText.equals(this.chatHistoryDb.getLastWhatsAppMessage(this.contactTitle.trim())) || this.messageText == null || this.messageText.contains("Checking for new messages") || this.messageText.contains("new messages") || this.messageText.contains("Missed voice call") || this.messageText.contains("messages from"))) {
                this.chatHistoryDb.addWhatsAppMessage(this.contactTitle.trim(), this.messageText.trim());
            }
        } catch (Exception unused) {
        }
    }

    private void sendUserActionBroadcast() {
        Log.e("BC_", "SENT");
        sendBroadcast(new Intent("com.zenrolio.hidebluetick.USER_ACTION"));
    }

    /**
     * Writes the icon as a PNG to the file that getMediaFile returns; a null file or a write error
     * is only logged.
     */
    private void saveBitmap(Bitmap bitmap, String name) {
        File file = getMediaFile(name.trim());
        if (file == null) {
            Log.d("TGH", "Error creating media file, check storage permissions: ");
            return;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("File not found: ");
            sb.append(e.getMessage());
            Log.d("TGH", sb.toString());
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error accessing file: ");
            sb.append(e.getMessage());
            Log.d("TGH", sb.toString());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = getApplicationContext();
        this.chatHistoryDb = new ChatDatabase(this);
        this.lockedAppsPrefs = getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);
        new ArrayList<>();
        this.notificationManager = (NotificationManager) getSystemService("notification");
    }

    @Override
    @TargetApi(19)
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        this.notificationCount++;
        String packageName = statusBarNotification.getPackageName();
        this.notificationExtras = statusBarNotification.getNotification().extras;
        // If reading the extras throws, the fields keep the values from the previous notification.
        try {
            this.notificationText = this.notificationExtras.getCharSequence("android.text");
            this.contactTitle = this.notificationExtras.getString("android.title");
            this.largeIcon = statusBarNotification.getNotification().largeIcon;
            long when = statusBarNotification.getNotification().when;
        } catch (Exception unused) {
        }
        CharSequence charSequence = this.notificationText;
        if (charSequence != null) {
            this.messageText = charSequence.toString();
            // Only the first space-separated word is tried as a count, and any other text leaves
            // the count as incremented.
            String firstWord = this.messageText.split(" ")[0];
            try {
                this.notificationCount = Integer.parseInt(firstWord);
            } catch (NumberFormatException unused) {
            }
        } else {
            // No body: nothing to store, and the previous notification's text is not kept.
            this.messageText = null;
        }
        // WhatsApp is handled only when the stored "shareValue" contains its package, and the
        // USER_ACTION broadcast is sent after processing.
        if (packageName.contains("com.whatsapp") && this.lockedAppsPrefs.getString("shareValue", "").contains("com.whatsapp")) {
            processWhatsAppNotification(statusBarNotification);
            sendUserActionBroadcast();
        }
        if (!packageName.contains("com.whatsapp")) {
            // Only the apps the user selected are stored; the saved packages are compared whole.
            boolean selected = AppSelection.isSelected(this, packageName);
            try {
                if (selected) {
                    // Uses the same icon and title rules as the WhatsApp path, without the title
                    // reshaping.
                    if (!(this.contactTitle == null || this.contactTitle.equals("") || this.contactTitle.contains("Missed video call") || this.contactTitle.contains("Missed video call") || this.largeIcon == null)) {
                        saveBitmap(this.largeIcon, this.contactTitle.trim());
                    }
                    // Filtered system titles, such as the USB or battery notices, are not added as
                    // chats. They fall to the else branch, as do known chats, which only get a new
                    // time.
                    if (this.contactTitle != null && !this.contactTitle.equals("") && !this.chatHistoryDb.containsOtherAppChat(this.contactTitle.trim()) && !this.contactTitle.trim().contains("WhatsApp") && !this.contactTitle.trim().contains("Usb debugging connected") && !this.contactTitle.trim().contains("Connected as a media device") && !this.contactTitle.trim().contains("using battery") && !this.contactTitle.trim().contains("chat heads") && !this.contactTitle.trim().contains("Messenger is displaying over other apps")) {
                        this.chatHistoryDb.addOtherAppChat(this.contactTitle.trim(), this.dateFormat.format(new Date()));
                    } else {
                        this.chatHistoryDb.updateOtherAppChatTime(this.dateFormat.format(new Date()), this.contactTitle.trim());
                    }
                }
            } catch (Exception unused) {
            }
            try {
                // A message is added only for a selected app, a non-empty title without
                // "WhatsApp", and text that differs from the last stored message for that chat.
                if (!(!selected || packageName.contains("com.whatsapp") || this.contactTitle == null || this.contactTitle.equals("") || this.contactTitle.trim().contains("WhatsApp") || this.messageText.equals(this.chatHistoryDb.getLastOtherAppMessage(this.contactTitle.trim())) || this.messageText == null)) {
                    this.chatHistoryDb.addOtherAppMessage(this.contactTitle.trim(), this.messageText.trim());
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Removals are ignored, so stored chats and messages stay after the notification is cleared.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }
}
