/*
 * Routes ad load events by mode. Mode 0 treats target as a BannerHelper and shows its container
 * once the banner loads. Any other mode writes success or failure to the static
 * NativeAdLoader.loadState, which NativeAdDialog reads.
 */
package ads;

import android.view.View;

import adcore.AdEventListener;
import adcore.LoadError;

public final class AdCallbackAdapter extends AdEventListener {
    public final int mode;
    public final Object target;

    public AdCallbackAdapter(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onAdFailed(LoadError error) {
        int i = this.mode;
        if (i == 0) {
            return;
        }
        // Resetting to 0 makes NativeAdDialog skip the ad placeholder until a later load sets it
        // back to 1.
        NativeAdLoader.loadState = 0;
        String.format("domain: %s, code: %d, message: %s", (String) error.domain, Integer.valueOf(error.code), (String) error.message);
    }

    @Override
    public final void onAdLoaded() {
        int i = this.mode;
        if (i == 0) {
            // Mode 0: show the loaded banner inside its layout
            BannerHelper holder = (BannerHelper) this.target;
            holder.container.addView(holder.adView);
            holder.container.setVisibility(View.VISIBLE);
            return;
        }
        NativeAdLoader.loadState = 1;
    }
}
