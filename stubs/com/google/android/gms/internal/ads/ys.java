// Stand-in for the Google Mobile Ads SDK's internal implementation of InterstitialAd (not served by
// any registry); the stand-in never loads one.
package com.google.android.gms.internal.ads;

import t4.a_2;

/** A loaded interstitial. */
public abstract class ys extends a_2 {
}
