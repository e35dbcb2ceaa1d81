package com.zenrolio.hidebluetick.startup;

import com.zenrolio.hidebluetick.Splash;

/**
 * The start check of the older splash: when the splash delay is over it hands on to the
 * navigation, which opens the main screen or the startup screens.
 */
public class StartupChecker {
    private final Splash splash;

    public StartupChecker(Splash splash) {
        this.splash = splash;
    }

    /** Runs on the main thread (posted by the splash). */
    public void start() {
        // The splash is passed as both receiver and argument. This class adds no timing of its
        // own.
        splash.scheduleNavigation(splash);
    }
}
