// Stand-in for the Google Mobile Ads SDK class AdListener (not served by any registry), under the
// name the app's files use.
package adcore;

/** Told of the result of a banner or native ad load. */
public abstract class AdEventListener {
    public abstract void onAdFailed(LoadError error);

    public abstract void onAdLoaded();
}
