/*
 * Help screen shown when the app is not working: it sets up an up arrow, runs ActionRunnable with
 * flag 0, wires four buttons to NotWorkingClickListener modes 0 to 3, and loads a native ad into a
 * placeholder after a delay. onDestroy cancels that delayed load if it is still pending.
 */
package com.zenrolio.hidebluetick;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import app.actions.ActionRunnable;
import app.actions.NotWorkingClickListener;

import ads.NativeAdLoader;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.appcompat.app.AppCompatActivity;

import app.nativead.AdPayload;

public class NotWorkingActivity extends AppCompatActivity {
    public NotWorkingActivity activity;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created on the main thread together with the activity, so tasks posted to it run on the main
     * looper.
     */
    private final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_working);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity=NotWorkingActivity.this;
        // Called from onCreate on the main thread, so the task runs at once rather than later.
        runOnUiThread(new ActionRunnable(DEFAULT_FLAG, this ));

        NativeAdLoader loader = new NativeAdLoader(activity);
        FrameLayout container = findViewById(R.id.fl_adplaceholder);
        // The cast requires the native_ad_view root to be a NativeAdView; with a null parent, that
        // root's own layout attributes are not applied.
        NativeAdView layout = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.native_ad_view, null);
        // The native ad is filled into the placeholder 3000 ms after creation, so the screen
        // appears before the ad; onDestroy drops it if the screen is gone by then.
        handler.postDelayed(new AdPayload(this,
                        loader, layout, container,14), 3000);

        findViewById(R.id.btnBattery).setOnClickListener(new NotWorkingClickListener(this,DEFAULT_FLAG ));
        findViewById(R.id.btnNotiSettings).setOnClickListener(new NotWorkingClickListener(this,1 ));
        findViewById(R.id.btnNotiPermission).setOnClickListener(new NotWorkingClickListener(this,2 ));
        findViewById(R.id.btnContact).setOnClickListener(new NotWorkingClickListener(this,3 ));
    }

    @Override
    public final void onDestroy() {
        // A null token clears every pending callback and message, including the ad task if its
        // 3000 ms have not yet passed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow simply finishes this activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
