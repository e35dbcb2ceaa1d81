package com.google.android.gms.internal.ads;

import ads.NativeAdLoader;

import compat.VideoControl;

/** Video lifecycle callbacks of a native ad's video; NativeAdLoader needs no event of them. */
public final class bd0 extends VideoControl.VideoLifecycleCallbacks {
    public bd0(NativeAdLoader loader) {
    }
}
