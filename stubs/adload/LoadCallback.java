// Stand-in for the Google Mobile Ads SDK class InterstitialAdLoadCallback (not served by any
// registry), under the name the app's files use.
package adload;

import adcore.LoadError;

/** Told of the result of an interstitial load; onLoaded gets the loaded InterstitialAd. */
public abstract class LoadCallback {
    public abstract void onLoadFailed(LoadError error);

    public abstract void onLoaded(Object ad);
}
