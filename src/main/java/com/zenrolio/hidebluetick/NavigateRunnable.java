/*
 * Picks the screen to open once the splash delay ends, reading the Splash and context held by the
 * PostToUiRunnable that posted it. Both checks run on the StartupScreenActivity instance that
 * Splash keeps.
 */
package com.zenrolio.hidebluetick;

import android.content.Intent;

import com.zenrolio.hidebluetick.StartUpScreens.StartupScreenActivity;

class NavigateRunnable implements Runnable {
    PostToUiRunnable postToUiRunnable;

    NavigateRunnable(PostToUiRunnable postToUiRunnable) {
        this.postToUiRunnable = postToUiRunnable;
    }

    public void run() {
        Intent intent;
        // Main screen only once both checks pass, otherwise the startup screens
        if (this.postToUiRunnable.splash.privacyActivity.hasStoragePermission(this.postToUiRunnable.context) && this.postToUiRunnable.splash.privacyActivity.isNotificationListenerEnabled(this.postToUiRunnable.context)) {
            intent = new Intent(this.postToUiRunnable.context, MainActivity.class);
        } else {
            intent = new Intent(this.postToUiRunnable.context, StartupScreenActivity.class);
        }
        // The activity is started from the stored context, and nothing here finishes the splash.
        this.postToUiRunnable.context.startActivity(intent);
    }
}
