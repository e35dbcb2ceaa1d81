// Stand-in for the Google Mobile Ads SDK interface of the same name (not served by any registry).
package com.google.android.gms.ads.initialization;

/** Told when the ads SDK has finished initialising. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
