package app.actions;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import ads.InterstitialHelper;

import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SettingsActivity;
import com.zenrolio.hidebluetick.SingleChatActivity;

/**
 * Back handler of the settings screen (kind 1) and the single chat screen (kind 2): shows the
 * screen's interstitial when one has loaded, then closes the screen with a fade.
 */
public final class InterstitialBackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public InterstitialBackCallback(Activity activity, boolean enabled, int kind) {
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // Every kind other than 1 is treated as the single chat screen.
        InterstitialHelper helper = kind == 1 ? ((SettingsActivity) activity).interstitialHelper
                : ((SingleChatActivity) activity).interstitialHelper;
        // With no ad loaded, Back simply closes the screen.
        if (helper.interstitialAd != null) {
            helper.interstitialAd.show(activity);
        }
        // The screen finishes in this same call, not after the ad is dismissed.
        activity.finish();
        // Must follow finish() so that it applies to the closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
