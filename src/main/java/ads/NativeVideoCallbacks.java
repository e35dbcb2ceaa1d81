package ads;

import ads.NativeAdLoader;

import compat.VideoControl;

/** Video lifecycle callbacks of a native ad's video; NativeAdLoader needs no event of them. */
public final class NativeVideoCallbacks extends VideoControl.VideoLifecycleCallbacks {
    /**
     * Every video event keeps the base class's default behaviour.
     */
    public NativeVideoCallbacks(NativeAdLoader loader) {
    }
}
