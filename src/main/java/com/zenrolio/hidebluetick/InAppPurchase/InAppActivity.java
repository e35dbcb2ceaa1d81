package com.zenrolio.hidebluetick.InAppPurchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.a.a.c_2;
import c.b.a.a.a.h;

import com.zenrolio.hidebluetick.R;

import java.util.List;

public class InAppActivity extends AppCompatActivity {
    c_2 billingProcessor;
    Context activityContext;
    String logTag = "INAPPMA";
    PurchaseStore purchaseStore;

    private void refreshPurchaseStatusView() {
        int visibility;
        if (this.activityContext != null) {
            if (this.purchaseStore.isPurchased()) {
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

    public boolean initBillingAndCheck(Context context) {
        this.purchaseStore = new PurchaseStore(context);
        this.billingProcessor = new c_2(context, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new c_2.c_3() {
            public void a() {
                List<String> ownedProducts = InAppActivity.this.billingProcessor.z();
                for (String productId : ownedProducts) {
                    if (productId.equals("com.zenrolio.hidebluetick.purchased")) {
                        InAppActivity.this.purchaseStore.setPurchased(true);
                        Log.d(InAppActivity.this.logTag, productId);
                    }
                }
            }

            public void b(int errorCode, Throwable error) {
            }

            public void c() {
                a();
            }

            public void d(String productId, h details) {
                InAppActivity.this.purchaseStore.setPurchased(true);
            }
        });
        this.billingProcessor.u();
        return this.purchaseStore.isPurchased();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!this.billingProcessor.t(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
            refreshPurchaseStatusView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase);
        this.purchaseStore = new PurchaseStore(this);
        this.activityContext = this;
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InAppActivity.this.onBackPressed();
                InAppActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        this.billingProcessor = new c_2(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new c_2.c_3() {
            public void a() {
                List<String> ownedProducts = InAppActivity.this.billingProcessor.z();
                for (String productId : ownedProducts) {
                    if (productId.equals("com.zenrolio.hidebluetick.purchased")) {
                        InAppActivity.this.purchaseStore.setPurchased(true);
                        Log.d(InAppActivity.this.logTag, productId);
                    }
                }
                Log.d(InAppActivity.this.logTag, "onPurchaseHistoryRestored");
                InAppActivity.this.refreshPurchaseStatusView();
            }

            public void b(int errorCode, Throwable error) {
                Log.d(InAppActivity.this.logTag, "onBillingError");
            }

            public void c() {
                Log.d(InAppActivity.this.logTag, "onBillingInitialized");
                a();
            }

            public void d(String productId, h details) {
                InAppActivity.this.purchaseStore.setPurchased(true);
                InAppActivity.this.refreshPurchaseStatusView();
                Log.d(InAppActivity.this.logTag, "onProductPurchased");
            }
        });
        this.billingProcessor.u();
        findViewById(R.id.btnPurchase).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InAppActivity inAppActivity = InAppActivity.this;
                inAppActivity.billingProcessor.C(inAppActivity, "com.zenrolio.hidebluetick.purchased");
            }
        });
    }

    @Override
    public void onDestroy() {
        c_2 processor = this.billingProcessor;
        if (processor != null) {
            processor.F();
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
