package com.zenrolio.hidebluetick.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Tests the ad-free purchase screen over the real billing processor, which finds no billing
 * service under Robolectric. Its reconnection back-off never ends, so the clock moves a bounded time.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void buyStartsBillingAndTheStatusStaysUnpaid() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertEquals("Status: You have not purchased ad free version.", activity.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.purchaseButton.getVisibility());

        ShadowLog.clear();
        activity.purchaseButton.performClick();
        idle();
        // Billing answers through the screen's handler: unavailable, nothing bought.
        assertTrue(ShadowLog.getLogsForTag("INAPPMA").stream().anyMatch(l -> l.msg.equals("onBillingError")));
        assertFalse(activity.billingHelper.f());
        assertEquals("Status: You have not purchased ad free version.", activity.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.purchaseButton.getVisibility());
    }

    @Test
    public void ownedProductShowsAdFreeOnResume() {
        ActivityController<PurchaseActivity> controller = Robolectric.buildActivity(PurchaseActivity.class).setup();
        idle();
        PurchaseActivity activity = controller.get();
        activity.getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE).edit()
                .putBoolean("IsPurchase", true).commit();
        controller.pause().resume();
        assertEquals("Status: You have ad free version thanks for your choosing our app.",
                activity.statusText.getText().toString());
        assertEquals(View.GONE, activity.purchaseButton.getVisibility());
    }
}
