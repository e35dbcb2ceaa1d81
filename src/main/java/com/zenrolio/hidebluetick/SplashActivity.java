/*
 * Launch screen: after starting Firebase Analytics and the ad client, the first launch stores
 * AdCount as 1 and goes straight to showInterstitialThenNavigate, while later launches load an
 * interstitial with a 6000 ms fallback task posted alongside. showInterstitialThenNavigate shows
 * the ad when one is loaded and the user has not purchased; otherwise it posts a SplashDelayTask
 * after 500 ms. navigateToNextScreen opens Startup while FirstTime is true, and MainActivity after
 * that.
 */
package com.zenrolio.hidebluetick;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import app.actions.AdLoadCallback;
import app.actions.SplashDelayTask;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import adcore.AdRequestBuilder;
import adcore.AdRequestData;

import adclient.AdClientManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SplashActivity extends AppCompatActivity {
    public SplashActivity activity;
    public String interstitialAdUnitId;
    public InterstitialAd interstitialAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity=SplashActivity.this;
        FirebaseAnalytics.getInstance(this);

        AdClientManager.getInstance().initialize(this, null);
        interstitialAdUnitId = activity.getString(R.string.splashInterstitial);
        // The default of 0 marks a first launch, since no count has been stored yet.
        int appOpenCount = getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE)
                .getInt("AdCount", 0);
        if (appOpenCount == 0) {
            // apply() writes asynchronously, so the next launch reads 1 and takes the ad-loading
            // branch.
            getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE).edit()
                    .putInt("AdCount", 1).apply();

            // On a first launch interstitialAd is still null here, so the call posts
            // SplashDelayTask mode 1 if not purchased or mode 2 if purchased, each after 500 ms.
            showInterstitialThenNavigate();
        } else {

            if (interstitialAd == null) {
                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                AdRequestData adRequest = new AdRequestData(requestBuilder);
                Handler handler = new Handler();
                // The 6000 ms task and the ad load run side by side, and the same handler is
                // handed to AdLoadCallback.
                handler.postDelayed(new SplashDelayTask(this, 0), 6000);
                InterstitialAd.load(activity, interstitialAdUnitId,
                        adRequest, new AdLoadCallback(this,handler));
            }
        }

    }
    public final void showInterstitialThenNavigate() {
        boolean isPurchased = false;
        if (activity != null) {
            SharedPreferences prefs = activity.getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE);
            isPurchased = prefs.getBoolean("IsPurchase", false);
        }

        if (!isPurchased) {
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            } else {
                Handler handler = new Handler();
                SplashDelayTask nextScreenTask = new SplashDelayTask(this, 1);
                handler.postDelayed(nextScreenTask, 500);
                return;
            }
        } else {
            Handler handler = new Handler();
            SplashDelayTask nextScreenTask = new SplashDelayTask(this, 2);
            handler.postDelayed(nextScreenTask, 500);
            return;
        }

    }
    public final void navigateToNextScreen() {
        Intent nextScreen;

        // FirstTime defaults to true, so Startup opens until false is stored; Startup receives Ref
        // set to "splash".
        boolean IsFirstTime = getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE).getBoolean("FirstTime", true);
        if (IsFirstTime) {
            nextScreen = new Intent(this, Startup.class);
            nextScreen.putExtra("Ref","splash");
        } else {
            nextScreen = new Intent(this, MainActivity.class);

        }
        startActivity(nextScreen);
        overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
    }
}
