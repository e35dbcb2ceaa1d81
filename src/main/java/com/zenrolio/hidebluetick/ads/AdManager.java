package com.zenrolio.hidebluetick.ads;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import ads.InterstitialHelper;
import ads.BannerHelper;

/**
 * The ads of a screen of the older version, on the app's ad helpers: a banner in the given
 * container and an interstitial.
 */
public class AdManager {
    private final Activity activity;
    private final BannerHelper banner;
    private InterstitialHelper interstitial;

    public AdManager(Activity activity, WindowManager windowManager, RelativeLayout container) {
        this.activity = activity;
        this.banner = new BannerHelper(activity, container, windowManager);
    }

    /** Loads the banner and starts loading the interstitial (neither when the user has paid). */
    public void loadAds() {
        banner.loadBanner();
        // A new helper is made on every call, so calling loadAds again drops an interstitial that
        // has already loaded.
        interstitial = new InterstitialHelper(activity);
    }

    /** Shows the interstitial if one has loaded. */
    public void showInterstitial() {
        // interstitial is null before loadAds, and interstitialAd stays null until loading
        // finishes.
        if (interstitial != null && interstitial.interstitialAd != null) {
            interstitial.interstitialAd.show(activity);
        }
    }
}
