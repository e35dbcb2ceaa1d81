package com.zenrolio.hidebluetick.InAppPurchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenrolio.hidebluetick.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Tests the older purchase screen, unpaid and then owned, over the real billing processor. */
@RunWith(RobolectricTestRunner.class)
public class InAppActivityTest {

    private static String text(InAppActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUnpaidThenAdFreeOnceOwned() {
        ActivityController<InAppActivity> controller = Robolectric.buildActivity(InAppActivity.class).setup();
        InAppActivity activity = controller.get();
        // Three seconds lets the purchase attempt end without a purchase, so the screen still
        // shows unpaid.
        activity.findViewById(R.id.btnPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Status: (No)", text(activity, R.id.txtpurchasee));
        assertEquals("You have not purchased ad free version.", text(activity, R.id.txtStatus));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPurchase).getVisibility());

        // commit writes synchronously, so the flag is stored before the resume reads it.
        activity.getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE).edit()
                .putBoolean("IsPurchase", true).commit();
        // Pause and resume alone make the screen show the owned state; the activity is not
        // recreated.
        controller.pause().resume();
        assertEquals("Status: (Yes)", text(activity, R.id.txtpurchasee));
        assertEquals("You have ad free version thanks for your choosing our app.", text(activity, R.id.txtStatus));
        assertEquals(View.GONE, activity.findViewById(R.id.btnPurchase).getVisibility());
    }
}
