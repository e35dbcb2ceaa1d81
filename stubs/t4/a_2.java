// Stand-in for the Google Mobile Ads SDK class InterstitialAd (not served by any registry), under
// the name the app's files use: every load fails with "no fill", so no interstitial is ever shown.
package t4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.AdRequestData;
import adcore.LoadError;

import adload.LoadCallback;

import com.bumptech.glide.f_2;

/** A full-screen interstitial ad. */
public abstract class a_2 {
    /** Loads an interstitial: reports "no fill" to the callback on the main thread. */
    public static void a(Context context, String adUnitId, AdRequestData request,
            LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailed(LoadError.noFill()));
    }

    /** Shows the ad over the activity. */
    public abstract void c(Activity activity);

    /** Sets the callback told of the ad's full-screen events. */
    public abstract void setCallback(f_2 callback);

    /** Same as setCallback. */
    public final void setContentCallback(f_2 callback) {
        setCallback(callback);
    }
}
