package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad-free purchase flag, kept in prefs {@code inAppPurchase} under {@code IsPurchase}; a
 * purchased user gets no ad requests.
 */
public final class b0_2 {
    public final SharedPreferences prefs;

    public b0_2(Context context) {
        prefs = context.getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE);
    }

    /** Whether the ad-free version has been bought. */
    public final boolean f() {
        // Defaults to false, so a fresh install or cleared app data counts as not purchased.
        return prefs.getBoolean("IsPurchase", false);
    }

    /** Records the purchase. */
    public final void savePurchase() {
        // apply() writes to disk in the background, but f() sees true at once.
        prefs.edit().putBoolean("IsPurchase", true).apply();
    }
}
