package app.actions;

import android.os.Handler;

import adcore.LoadError;
import com.zenrolio.hidebluetick.SplashActivity;

import adload.LoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Splash load result handler; both outcomes end in showInterstitialThenNavigate, so the splash
 * always moves on.
 */
public final class AdLoadCallback extends LoadCallback {
    public final SplashActivity activity;
    public final Handler handler;

    public AdLoadCallback(SplashActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void onLoadFailed(LoadError adError) {
        // The splash timeout is cancelled here too, so only the failure path opens the next screen.
        this.handler.removeCallbacksAndMessages(null);
        SplashActivity splashActivity = this.activity;
        splashActivity.interstitialAd = null;
        splashActivity.showInterstitialThenNavigate();
    }

    @Override
    public final void onLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        // Cancels the splash timeout before storing the ad so the timeout cannot navigate while
        // the ad is being shown.
        this.handler.removeCallbacksAndMessages(null);
        SplashActivity splashActivity = this.activity;
        splashActivity.interstitialAd = interstitialAd;
        // Event callback is attached before showing so dismissal and show failure already route
        // back to navigation.
        interstitialAd.setFullScreenContentCallback(new AdEventCallback(0, this));
        splashActivity.showInterstitialThenNavigate();
    }
}
