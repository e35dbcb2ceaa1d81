/*
 * Receives the result of an interstitial ad load and stores it on the host InterstitialHelper. A
 * loaded ad is kept and given a mode-1 AdEventCallback that holds this listener. A failure clears
 * the stored ad and logs the error's domain, code and message.
 */
package ads;

import android.util.Log;


import adcore.LoadError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import adload.LoadCallback;

import app.actions.AdEventCallback;

public final class InterstitialLoadCallback extends LoadCallback {
    public final InterstitialHelper host;

    public InterstitialLoadCallback(InterstitialHelper host) {
        this.host = host;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        this.host.interstitialAd = null;
        Log.d("InterstitialAd", String.format("domain: %s, code: %d, message: %s", (String) error.domain, Integer.valueOf(error.code), (String) error.message));
    }

    @Override
    public final void onLoaded(Object obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.host.interstitialAd = ad;
        Log.d("InterstitialAd", "onAdLoaded");
        ad.setFullScreenContentCallback(new AdEventCallback(1, this));
    }
}
