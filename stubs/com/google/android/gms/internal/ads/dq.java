// Stand-in for the Google Mobile Ads SDK's internal implementation of NativeAd (not served by any
// registry); the stand-in never loads one.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import nativeads.NativeAdBase;

/** A loaded native ad: a is its remote asset source, c its icon or null. */
public final class dq extends NativeAdBase {
    public yk a;
    public Image c;

    /** An image asset; b is its drawable. */
    public static final class Image {
        public Drawable b;
    }
}
