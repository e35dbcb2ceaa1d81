/*
 * Shows whether the ad-free product is owned and lets the user buy it through the anjlab
 * BillingProcessor wrapper around Google Play billing. onCreate builds the store first and then
 * the processor. The processor's handler writes ownership into purchaseStore and redraws the
 * status views, and onResume and onActivityResult redraw them again. initBillingAndCheck repeats
 * the billing setup without any view work, for callers that need only the stored answer. The
 * processor is released in onDestroy.
 */
package com.zenrolio.hidebluetick.InAppPurchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.b0_2;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import com.zenrolio.hidebluetick.R;

import java.util.List;

public class InAppActivity extends AppCompatActivity {
    BillingProcessor billingProcessor;
    /**
     * Stays null until onCreate runs, and the refresh paths use it to skip view work on an
     * instance whose layout was never set.
     */
    Context activityContext;
    String logTag = "INAPPMA";
    b0_2 purchaseStore;

    private void refreshPurchaseStatusView() {
        int visibility;
        if (this.activityContext != null) {
            // The screen follows the store: when f() is true the texts say purchased and
            // visibility 8 hides the buy button, otherwise 0 shows it again.
            if (this.purchaseStore.f()) {
                ((TextView) findViewById(R.id.txtpurchasee)).setText("Status: (Yes)");
                ((TextView) findViewById(R.id.txtStatus)).setText("You have ad free version thanks for your choosing our app.");
                visibility = 8;
            } else {
                ((TextView) findViewById(R.id.txtpurchasee)).setText("Status: (No)");
                ((TextView) findViewById(R.id.txtStatus)).setText("You have not purchased ad free version.");
                visibility = 0;
            }
            findViewById(R.id.btnPurchase).setVisibility(visibility);
        }
    }

    /**
     * Creates its own store and processor with a handler that only records ownership, so it
     * touches no views. The result is read straight after initialize() and does not wait for the
     * billing callbacks, so ownership they find is saved only for later calls.
     */
    public boolean initBillingAndCheck(Context context) {
        this.purchaseStore = new b0_2(context);
        this.billingProcessor = BillingProcessor.newBillingProcessor(context, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
            public void onPurchaseHistoryRestored() {
                List<String> ownedProducts = InAppActivity.this.billingProcessor.listOwnedProducts();
                for (String productId : ownedProducts) {
                    if (productId.equals("com.zenrolio.hidebluetick.purchased")) {
                        InAppActivity.this.purchaseStore.savePurchase();
                        Log.d(InAppActivity.this.logTag, productId);
                    }
                }
            }

            public void onBillingError(int errorCode, Throwable error) {
            }

            // Scanning owned products here means ownership is checked again every time billing
            // connects, not only after a restore.
            public void onBillingInitialized() {
                onPurchaseHistoryRestored();
            }

            public void onProductPurchased(String productId, PurchaseInfo details) {
                InAppActivity.this.purchaseStore.savePurchase();
            }
        });
        this.billingProcessor.initialize();
        return this.purchaseStore.f();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        refreshPurchaseStatusView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase);
        // The store must exist before the processor is built, because its callbacks call
        // savePurchase on it.
        this.purchaseStore = new b0_2(this);
        this.activityContext = this;
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InAppActivity.this.onBackPressed();
                InAppActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        this.billingProcessor = BillingProcessor.newBillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
            public void onPurchaseHistoryRestored() {
                List<String> ownedProducts = InAppActivity.this.billingProcessor.listOwnedProducts();
                for (String productId : ownedProducts) {
                    if (productId.equals("com.zenrolio.hidebluetick.purchased")) {
                        InAppActivity.this.purchaseStore.savePurchase();
                        Log.d(InAppActivity.this.logTag, productId);
                    }
                }
                Log.d(InAppActivity.this.logTag, "onPurchaseHistoryRestored");
                // Redraws after the scan so that a product found to be owned hides the buy button
                // at once.
                InAppActivity.this.refreshPurchaseStatusView();
            }

            public void onBillingError(int errorCode, Throwable error) {
                Log.d(InAppActivity.this.logTag, "onBillingError");
            }

            public void onBillingInitialized() {
                Log.d(InAppActivity.this.logTag, "onBillingInitialized");
                onPurchaseHistoryRestored();
            }

            public void onProductPurchased(String productId, PurchaseInfo details) {
                InAppActivity.this.purchaseStore.savePurchase();
                InAppActivity.this.refreshPurchaseStatusView();
                Log.d(InAppActivity.this.logTag, "onProductPurchased");
            }
        });
        this.billingProcessor.initialize();
        // Starts the Play purchase flow for the ad-free product id. The result arrives through
        // onProductPurchased, and onActivityResult redraws the status when the flow returns.
        findViewById(R.id.btnPurchase).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InAppActivity inAppActivity = InAppActivity.this;
                inAppActivity.billingProcessor.purchase(inAppActivity, "com.zenrolio.hidebluetick.purchased");
            }
        });
    }

    @Override
    public void onDestroy() {
        BillingProcessor processor = this.billingProcessor;
        if (processor != null) {
            // Frees the billing connection held by the processor; the null check covers an
            // activity destroyed before onCreate built it.
            processor.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.activityContext != null) {
            refreshPurchaseStatusView();
        }
    }
}
