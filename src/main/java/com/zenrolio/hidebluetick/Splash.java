/*
 * Shows the splash layout and starts a StartupChecker two seconds later. scheduleNavigation posts
 * a PostToUiRunnable with a half-second delay, which leads to NavigateRunnable choosing the next
 * screen.
 */
package com.zenrolio.hidebluetick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.zenrolio.hidebluetick.StartUpScreens.StartupScreenActivity;
import com.zenrolio.hidebluetick.startup.StartupChecker;

public class Splash extends Activity {

    StartupChecker startupChecker;
    StartupScreenActivity privacyActivity;

    public Splash() {
        // Created with new and never started as a screen, so it serves only for its
        // storage-permission and listener checks.
        this.privacyActivity = new StartupScreenActivity();
    }

    public void scheduleNavigation(Context context) {
        new Handler().postDelayed(new PostToUiRunnable(this, context), 500);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Installs MultiDex as soon as the context is attached, before onCreate loads further
        // classes.
        MultiDex.install(this);
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        this.startupChecker = new StartupChecker(this);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Splash.this.startupChecker.start();
            }
        }, 2000);

    }
}
