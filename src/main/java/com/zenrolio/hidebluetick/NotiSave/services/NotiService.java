/*
 * Decides which posted notifications get stored. shouldSave reads the title and text from the
 * notification extras and rejects any whose title or text is missing or empty, or contains one of
 * the listed system, call or summary phrases. onCreate builds the MainViewModel held in notiStore
 * from the application.
 */
package com.zenrolio.hidebluetick.NotiSave.services;

import notifications.BaseNotificationService;

import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import app.viewmodel.MainViewModel;

public class NotiService extends BaseNotificationService {

    public MainViewModel notiStore;

    public static final int DEFAULT_FLAG = 0;

    // Skips system, summary and call notifications that are not chat messages
    @Override
    public final boolean shouldSave(StatusBarNotification statusBarNotification) {
        Bundle extras = statusBarNotification.getNotification().extras;
        String title = extras.getString("android.title");
        String text = textOf(extras);
        // A null title or text rejects at once. Every check is a case-sensitive substring match. A
        // title made only of spaces is not equal to the empty string, so it passes that check.
        return title != null && text != null && !title.contains("WhatsApp") && !text.contains("new messages") && !title.contains("Missed video call") && !text.contains("Gboard") && !title.contains("USB for file transfer") && !title.contains("Instagram audio call") && (!title.equals("")) && !title.trim().contains("Usb debugging connected") && !title.trim().contains("Connected as a media device") && !title.trim().contains("using battery") && !title.trim().contains("chat heads") && !title.trim().contains("Messenger is displaying over other apps");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.notiStore = new MainViewModel(getApplication());
    }

}
