package androidx.appcompat.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import ads.AdCallbackAdapter;

import adcore.AdRequestBuilder;
import adcore.AdRequestData;
import adcore.BannerView;

import com.google.android.gms.ads.AdSize;
import com.zenrolio.hidebluetick.R;

/**
 * Banner helper of a screen: j() loads an adaptive banner as wide as the display; once it has
 * loaded, AdCallbackAdapter (mode 0) puts it into the container f and shows it.
 */
public final class x_2 {
    public final Context a;
    public BannerView c;
    public final WindowManager e;
    public final RelativeLayout f;

    public x_2(Context context, RelativeLayout container, WindowManager windowManager) {
        this.a = context;
        this.f = container;
        this.e = windowManager;
    }

    /** Requests the banner, unless the user has bought the ad-free version. */
    public final void j() {
        if (new b0_2(a).f()) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        e.getDefaultDisplay().getMetrics(metrics);
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        c = new BannerView(a);
        c.setAdUnitId(a.getString(R.string.bannerAd));
        c.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(a, widthDp));
        c.setAdListener(new AdCallbackAdapter(0, this));
        c.loadAd(new AdRequestData(new AdRequestBuilder()));
    }
}
