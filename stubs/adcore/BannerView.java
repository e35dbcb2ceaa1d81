// Stand-in for the Google Mobile Ads SDK banner view AdView (not served by any registry), under the
// name the app's files use: every load fails with "no fill", so the view stays empty.
package adcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/** A banner ad view. */
public final class BannerView extends FrameLayout {
    private AdEventListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Reports "no fill" to the listener on the main thread. */
    public void loadAd(AdRequestData request) {
        AdEventListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailed(LoadError.noFill()));
        }
    }
}
