// Stand-in for the Google Mobile Ads SDK's internal wrapper of a native-ad listener (not served by
// any registry).
package com.google.android.gms.internal.ads;

import nativeads.NativeAdBase;

/** Hands the app's native-ad listener to the SDK's remote loader. */
public final class bl {
    public bl(int version, NativeAdBase.OnNativeAdLoadedListener listener) {
    }
}
