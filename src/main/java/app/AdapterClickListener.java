package app;

import android.view.View;

import com.zenrolio.hidebluetick.purchase.PurchaseActivity;

/**
 * Click listener chosen by kind. Kind 8 is the purchase screen's buy button: it starts the billing
 * flow for the ad-free product; no other kind is built in the app.
 */
public final class AdapterClickListener implements View.OnClickListener {

    public final Object owner;

    public AdapterClickListener(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every instance acts as kind 8, so owner must be a PurchaseActivity.
        PurchaseActivity activity = (PurchaseActivity) owner;
        // Each tap starts the flow for the same product id.
        activity.billingClient.purchase(activity, "com.zenrolio.hidebluetick.purchased");
    }
}
