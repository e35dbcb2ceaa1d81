package app.actions;

import android.util.Log;

import androidx.appcompat.widget.s_2;

import ads.InterstitialLoadCallback;
import com.zenrolio.hidebluetick.SplashActivity;
import com.zenrolio.hidebluetick.SupportActivity;

import listeners.AdStateListener;

/**
 * One callback class serves three owners chosen by mode: 0 is the splash AdLoadCallback, 1 an
 * InterstitialLoadCallback, anything else an s_2; target must match the mode or the casts fail.
 */
public final class AdEventCallback
        extends com.google.android.gms.ads.FullScreenContentCallback {
    public final int mode;
    public final Object target;

    public AdEventCallback(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void v() {
    }

    @Override
    public final void w() {
        int mode = this.mode;
        Object eventListener = this.target;
        switch (mode) {
            case 0:
                SplashActivity splashActivity = ((AdLoadCallback) eventListener).activity;
                // The ad is cleared before navigating so the splash timeout task sees null and a
                // later show attempt does not reuse a spent ad.
                splashActivity.interstitialAd = null;
                splashActivity.navigateToNextScreen();
                return;
            case 1:
                ((InterstitialLoadCallback) eventListener).host.interstitialAd = null;
                Log.d("InterstitialAd", "The ad was dismissed.");
                return;
            default:
                // Clearing c makes SocialLinkClickListener take its direct path next time instead
                // of trying to show this ad again.
                s_2 adManager = (s_2) eventListener;
                adManager.c = null;
                AdStateListener ownerListener = (AdStateListener) adManager.f;
                if (ownerListener != null) {
                    SupportActivity supportActivity = (SupportActivity) ownerListener.owner;
                    // adState records which button started the ad: 0 resumes the WhatsApp share, 1
                    // resumes the email; other values do nothing.
                    int pendingAction = supportActivity.adState;
                    if (pendingAction == 0) {
                        supportActivity.shareOnWhatsApp();
                    } else if (pendingAction == 1) {
                        supportActivity.sendEmail(new String[]{"contact@studio.example"});
                    }
                }
                return;
        }
    }

    @Override
    public final void x() {
        int mode = this.mode;
        Object eventListener = this.target;
        switch (mode) {
            case 0:
                SplashActivity splashActivity = ((AdLoadCallback) eventListener).activity;
                // A failed show still navigates, so the splash screen never stays waiting for an
                // ad that will not appear.
                splashActivity.interstitialAd = null;
                splashActivity.navigateToNextScreen();
                return;
            case 1:
                ((InterstitialLoadCallback) eventListener).host.interstitialAd = null;
                Log.d("InterstitialAd", "The ad failed to show.");
                return;
            default:
                ((s_2) eventListener).c = null;
                return;
        }
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z() {
        switch (mode) {
            case 0:
                ((AdLoadCallback) target).handler.removeCallbacksAndMessages(null);
                return;
            case 1:
                Log.d("InterstitialAd", "The ad was shown.");
                return;
            default:
                break;
        }
    }
}
