package ads;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.b0_2;

import app.actions.ActionRunnable;

import com.zenrolio.hidebluetick.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Interstitial helper of a screen: loads one interstitial at creation (ActionRunnable kind 8);
 * InterstitialLoadCallback keeps the loaded ad in interstitialAd, or null.
 */
public final class InterstitialHelper {
    public final String adUnitId;
    public final Context context;
    /** The loaded interstitial, or null; show it with {@code interstitialAd.show(activity)}. */
    public InterstitialAd interstitialAd;

    public InterstitialHelper(Activity activity) {
        this.context = activity;
        // Read before the load is posted, because the posted task can run inside this constructor.
        this.adUnitId = activity.getString(R.string.interstitialAd);
        if (!new b0_2(activity).f()) {
            // Called on the UI thread, runOnUiThread runs the task at once, before the constructor
            // returns. A purchased user gets no load at all.
            activity.runOnUiThread(new ActionRunnable(8, this));
        }
    }
}
