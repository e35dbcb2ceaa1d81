// Stand-in for the Google Mobile Ads SDK class InterstitialAd (not served by any registry): every
// load fails with "no fill", so no interstitial is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.AdRequestData;
import adcore.LoadError;

import adload.LoadCallback;

import com.google.android.gms.ads.FullScreenContentCallback;

/** A full-screen interstitial ad. */
public abstract class InterstitialAd {
    /** Loads an interstitial: reports "no fill" to the callback on the main thread. */
    public static void load(Context context, String adUnitId, AdRequestData request,
            LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailed(LoadError.noFill()));
    }

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);

    /** Sets the callback told of the ad's full-screen events. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
