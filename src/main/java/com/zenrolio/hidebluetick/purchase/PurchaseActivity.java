/*
 * Screen for the ad-free purchase. onCreate creates a helper whose f() result decides the status
 * shown, schedules a delayed action and builds an iabv3 BillingProcessor that reports back through
 * a callback bridge. updatePurchaseStatus, run from onResume, writes the status text and hides the
 * purchase button when f() is true. onDestroy releases the billing processor if it is still
 * connected.
 */
package com.zenrolio.hidebluetick.purchase;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import app.actions.ActionRunnable;

import app.AdapterClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.ActivityCallbackBridge;

import com.anjlab.android.iab.v3.BillingProcessor;

import com.zenrolio.hidebluetick.R;

public class PurchaseActivity extends AppCompatActivity {

    public Context context;

    public BillingProcessor billingClient;

    public b0_2 billingHelper;

    public Button purchaseButton;

    public TextView statusText;

    public final String tag = "INAPPMA";


    @Override
    public final void onDestroy() {
        BillingProcessor billingManager = billingClient;
        // A null field means onCreate never reached construction. Only a connected processor is
        // released.
        if (billingManager != null && billingManager.isConnected()) {
            Log.d("iabv3", "BillingClient can only be used once -- closing connection");
            billingManager.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_purchase);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        context = getApplicationContext();
        billingHelper = new b0_2(context);

        purchaseButton = (Button) findViewById(R.id.btnPurchase);
        statusText = (TextView) findViewById(R.id.txtStatus);

        // Runs action 10 on this activity 200 ms later, on the main thread's looper.
        new Handler().postDelayed(new ActionRunnable(10, this),200L);
        billingClient = BillingProcessor.newBillingProcessor(context, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new ActivityCallbackBridge(this));
        // The library requires initialize after construction before the processor connects.
        billingClient.initialize();


        purchaseButton.setOnClickListener(new AdapterClickListener(8, this));
    }

    public final void updatePurchaseStatus() {
        if (context != null) {
            // 8 is View.GONE and 0 is View.VISIBLE. A buyer therefore sees no purchase button, and
            // its space collapses.
            int i = 8;
            if (billingHelper.f()) {
                statusText.setText("Status: You have ad free version thanks for your choosing our app.");
            } else {
                statusText.setText("Status: You have not purchased ad free version.");
                i = 0;
            }
            purchaseButton.setVisibility(i);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            updatePurchaseStatus();
        }
    }

}
