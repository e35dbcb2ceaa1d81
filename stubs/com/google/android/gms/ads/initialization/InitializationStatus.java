// Stand-in for the Google Mobile Ads SDK interface of the same name (not served by any registry).
package com.google.android.gms.ads.initialization;

/** The SDK's initialisation result; the stand-in has no adapters to report. */
public interface InitializationStatus {
}
