package app.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.NativeAdLoader;

import app.actions.ActionRunnable;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A native ad to place: the loader, the inflated ad view and its container. Run (delayed) by the
 * screen, it fills the container on the UI thread through ActionRunnable kind 1.
 */
public final class AdPayload implements Runnable {
    public final Activity activity;
    public final NativeAdLoader loader;
    public final NativeAdView adView;
    public final FrameLayout container;

    public AdPayload(Activity activity, NativeAdLoader loader, NativeAdView adView, FrameLayout container, int kind) {
        this.activity = activity;
        this.loader = loader;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final void run() {
        // run may be called from a timer thread; the views are touched only in the task posted to
        // the UI thread.
        activity.runOnUiThread(new ActionRunnable(1, this));
    }
}
