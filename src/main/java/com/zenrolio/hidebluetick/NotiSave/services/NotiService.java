package com.zenrolio.hidebluetick.NotiSave.services;

import notifications.BaseNotificationService;

import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.bumptech.glide.d_2;

import app.viewmodel.MainViewModel;

/**
 * Notification listener that decides which posted notifications are kept, using the store created
 * in onCreate.
 */
public class NotiService extends BaseNotificationService {

    public MainViewModel notiStore;

    public static final int DEFAULT_FLAG = 0;

    // Skips system, summary and call notifications that are not chat messages
    @Override
    public final boolean shouldSave(StatusBarNotification statusBarNotification) {
        Bundle extras = statusBarNotification.getNotification().extras;
        String title = extras.getString("android.title");
        String text = d_2.v(extras);
        // A notification is kept only when both title and text are present and the title is not
        // empty; any listed phrase in the title or text rejects it, and every match is
        // case-sensitive.
        return title != null && text != null && (title.contains("WhatsApp") ^ true) && (text.contains("new messages") ^ true) && (title.contains("Missed video call") ^ true) && (text.contains("Gboard") ^ true) && (title.contains("USB for file transfer") ^ true) && (title.contains("Instagram audio call") ^ true) && (!title.equals("")) && (title.trim().contains("Usb debugging connected") ^ true) && (title.trim().contains("Connected as a media device") ^ true) && (title.trim().contains("using battery") ^ true) && (title.trim().contains("chat heads") ^ true) && (title.trim().contains("Messenger is displaying over other apps") ^ true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.notiStore = new MainViewModel(getApplication());
    }

}
