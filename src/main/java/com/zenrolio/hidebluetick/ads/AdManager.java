package com.zenrolio.hidebluetick.ads;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.e0_2;
import androidx.appcompat.widget.x_2;

/**
 * The ads of a screen of the older version, on the app's ad helpers: a banner in the given
 * container and an interstitial.
 */
public class AdManager {
    private final Activity activity;
    private final x_2 banner;
    private e0_2 interstitial;

    public AdManager(Activity activity, WindowManager windowManager, RelativeLayout container) {
        this.activity = activity;
        this.banner = new x_2(activity, container, windowManager);
    }

    /** Loads the banner and starts loading the interstitial (neither when the user has paid). */
    public void loadAds() {
        banner.j();
        interstitial = new e0_2(activity);
    }

    /** Shows the interstitial if one has loaded. */
    public void showInterstitial() {
        if (interstitial != null && interstitial.d != null) {
            interstitial.d.c(activity);
        }
    }
}
