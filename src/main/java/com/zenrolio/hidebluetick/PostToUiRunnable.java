/*
 * Runs after the splash delay and moves the navigation step onto the UI thread through
 * Splash.runOnUiThread.
 */
package com.zenrolio.hidebluetick;

import android.content.Context;

class PostToUiRunnable implements Runnable {
    final Context context;
    final Splash splash;

    PostToUiRunnable(Splash splash, Context context) {
        this.splash = splash;
        this.context = context;
    }

    public void run() {
        this.splash.runOnUiThread(new NavigateRunnable(this));
    }
}
