package ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.b0_2;

import adcore.AdRequestBuilder;
import adcore.AdRequestData;
import adcore.BannerView;

import com.google.android.gms.ads.AdSize;
import com.zenrolio.hidebluetick.R;

/**
 * Banner helper of a screen: loadBanner() loads an adaptive banner as wide as the display; once it has
 * loaded, AdCallbackAdapter (mode 0) puts it into the container and shows it.
 */
public final class BannerHelper {
    public final Context a;
    public BannerView adView;
    public final WindowManager windowManager;
    public final RelativeLayout container;

    public BannerHelper(Context context, RelativeLayout container, WindowManager windowManager) {
        this.a = context;
        this.container = container;
        this.windowManager = windowManager;
    }

    /** Requests the banner, unless the user has bought the ad-free version. */
    public final void loadBanner() {
        // A bought ad-free version skips the whole request; adView then stays null.
        if (new b0_2(a).f()) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The adaptive size takes the width in dp, and the cast truncates. For example, 1080 px at
        // density 2.75 is 392.7, which becomes 392 dp.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        adView = new BannerView(a);
        adView.setAdUnitId(a.getString(R.string.bannerAd));
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(a, widthDp));
        // Kind 0 picks the banner role of the shared callback class.
        adView.setAdListener(new AdCallbackAdapter(0, this));
        adView.loadAd(new AdRequestData(new AdRequestBuilder()));
    }
}
