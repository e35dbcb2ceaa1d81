package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;

import app.actions.ActionRunnable;

import com.zenrolio.hidebluetick.R;

import t4.a_2;

/**
 * Interstitial helper of a screen: loads one interstitial at creation (ActionRunnable kind 8);
 * InterstitialLoadCallback keeps the loaded ad in d, or null.
 */
public final class e0_2 {
    /** Ad-unit id. */
    public final String b;
    public final Context c;
    /** The loaded interstitial, or null; show it with {@code d.c(activity)}. */
    public a_2 d;

    public e0_2(Activity activity) {
        this.c = activity;
        this.b = activity.getString(R.string.interstitialAd);
        if (!new b0_2(activity).f()) {
            activity.runOnUiThread(new ActionRunnable(8, this));
        }
    }
}
