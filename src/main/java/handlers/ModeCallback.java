package handlers;

import ads.NativeAdLoader;

import nativeads.NativeAdBase;

/** Kind 12: keeps a loaded native ad in its NativeAdLoader, ready for populateAdView. */
public final class ModeCallback implements NativeAdBase.OnNativeAdLoadedListener {
    public final Object target;

    public ModeCallback(int kind, Object target) {
        this.target = target;
    }

    /**
     * This overwrites any earlier ad. The cast fails unless target is a NativeAdLoader.
     */
    @Override
    public final void onNativeAdLoaded(NativeAdBase nativeAd) {
        ((NativeAdLoader) target).nativeAd = nativeAd;
    }
}
