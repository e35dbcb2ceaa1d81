// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize (not served by
// any registry).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    /**
     * Size is dropped, unlike the SDK's AdSize, which keeps it.
     */
    public AdSize(int width, int height) {
    }

    /** An anchored adaptive banner as wide as given: 50 dp high, 90 dp from 728 dp on. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
            int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
