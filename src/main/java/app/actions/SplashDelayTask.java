package app.actions;

import com.zenrolio.hidebluetick.SplashActivity;

/**
 * Runnable posted from SplashActivity; mode 0 is a timeout that navigates only if no interstitial
 * arrived, every other mode navigates unconditionally.
 */
public final class SplashDelayTask implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SplashActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A loaded ad takes over navigation through its own callbacks, so the timeout must
                // not navigate twice.
                if (activity.interstitialAd == null) {
                    activity.navigateToNextScreen();
                }
                return;
            case 1:
                activity.navigateToNextScreen();
                return;
            default:
                activity.navigateToNextScreen();
                return;
        }
    }
}
