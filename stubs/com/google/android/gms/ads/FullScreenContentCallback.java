// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback (not served by any
// registry); AdEventCallback extends it under the method names below.
package com.google.android.gms.ads;

/** Told of a full-screen ad's events. */
public abstract class FullScreenContentCallback {
    /** The ad was clicked. */
    public abstract void v();

    /** The ad was dismissed. */
    public abstract void w();

    /** The ad failed to show. */
    public abstract void x();

    /** The ad recorded an impression. */
    public abstract void y();

    /** The ad was shown. */
    public abstract void z();
}
