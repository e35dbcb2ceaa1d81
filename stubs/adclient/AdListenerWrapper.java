// Stand-in for the Google Mobile Ads SDK's internal wrapper of an AdListener (not served by any
// registry), under the name the app's files use.
package adclient;

import adcore.AdEventListener;

/** Hands an ad listener to the SDK's remote loader. */
public final class AdListenerWrapper {
    public final AdEventListener listener;

    public AdListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }
}
