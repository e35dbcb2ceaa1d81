package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executors;

import ads.RetryingAdListener;

import adcore.AdRequestBuilder;
import adcore.AdRequestData;

import app.actions.AdEventCallback;

import com.zenrolio.hidebluetick.R;

import listeners.AdStateListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Two holders in one class. Support screen: an interstitial loaded with up to three attempts
 * (RetryingAdListener), kept in c and shown by l(); b counts failures, f is the AdStateListener
 * holding the screen. Single chat delete dialog: g_3 the screen, c its Context, d the app name, b
 * the sender id, e the executor that schedules the dialog and f its ScheduledFuture.
 */
public final class s_2 {
    public int b;
    /**
     * Each field's type depends on which constructor built the holder. Casting to the other
     * screen's type throws ClassCastException.
     */
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g_3;

    /** Support screen: starts loading the interstitial, unless the ad-free version was bought. */
    public s_2(Activity activity, AdStateListener listener) {
        // Set before f() runs, because f() reads the owner activity from it.
        this.f = listener;
        if (!new b0_2(activity).f()) {
            f();
        }
    }

    /** Single chat screen: the data of its delete dialog. */
    public s_2(Activity activity, Context context, String appName, int senderId) {
        this.g_3 = activity;
        this.c = context;
        this.d = appName;
        this.b = senderId;
        // Each delete dialog holder gets its own single-thread scheduler.
        this.e = Executors.newSingleThreadScheduledExecutor();
    }

    /** Loads the Support screen's interstitial. */
    public final void f() {
        // Valid only for the Support screen holder: f must hold the AdStateListener.
        Activity activity = (Activity) ((AdStateListener) f).owner;
        InterstitialAd.load(activity, activity.getString(R.string.interstitialAd),
                new AdRequestData(new AdRequestBuilder()), new RetryingAdListener(this));
    }

    /** Shows the loaded interstitial; on dismissal AdEventCallback resumes the pending action. */
    public final void l() {
        // Precondition: c holds a loaded InterstitialAd. While c is still null, this line throws.
        InterstitialAd ad = (InterstitialAd) c;
        // Set before show() so that no full-screen event is missed.
        ad.setFullScreenContentCallback(new AdEventCallback(2, this));
        ad.show((Activity) ((AdStateListener) f).owner);
    }
}
