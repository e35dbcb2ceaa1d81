// Stand-in for the Google Mobile Ads SDK class NativeAd (not served by any registry), under the
// name the app's files use.
package nativeads;

/** A loaded native ad. */
public abstract class NativeAdBase {
    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdBase nativeAd);
    }
}
