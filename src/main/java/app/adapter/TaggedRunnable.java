package app.adapter;

import com.zenrolio.hidebluetick.NotiSave.services.NotiService;

import java.io.File;

import util.ViewUtils;

/**
 * Saves an app's launcher icon at the path kept in the app row:
 * "&lt;external cache&gt;/appIcons/&lt;package&gt;.png". Started after the chat row is written.
 */
public final class TaggedRunnable implements Runnable {

    public final NotiService service;
    public final String packageName;

    public TaggedRunnable(NotiService service, int kind, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        // The external cache is null while shared storage is unavailable; no icon is written then.
        File dir = service.getApplicationContext().getExternalCacheDir();
        // The icon is written once; later notifications of the same app reuse it.
        if (dir != null && !new File(dir, "appIcons/" + packageName + ".png").exists()) {
            // For package com.example.chat, the file is "<external
            // cache>/appIcons/com.example.chat.png".
            ViewUtils.processPackage(service.getApplicationContext(), packageName);
        }
    }
}
