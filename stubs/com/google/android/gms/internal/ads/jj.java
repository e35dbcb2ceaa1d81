// Stand-in for the Google Mobile Ads SDK's internal parcel of NativeAdOptions (not served by any
// registry).
package com.google.android.gms.internal.ads;

import adclient.VideoOptionsData;

/** Native ad options as handed to the SDK's remote loader. */
public final class jj {
    public jj(int version, boolean b, int c, boolean d, int e, VideoOptionsData videoOptions,
            boolean g, int h, int i, boolean j, int k) {
    }
}
