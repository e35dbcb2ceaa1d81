package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b0_2;

import com.zenrolio.hidebluetick.MainActivity;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SettingsActivity;
import com.zenrolio.hidebluetick.SupportActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's ad code on the stand-in ads SDK, whose every load fails. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs the main-looper tasks that fall due within that many seconds, which is when the failed
     * ad callbacks arrive.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void mainScreenBannerFailsAndScreenStaysUsable() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After one second the banner load has failed: the ad view exists but is never attached to
        // the container.
        idle(1);
        assertNotNull(main.bannerHelper.adView);
        assertNull(main.bannerHelper.adView.getParent());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adView)).getChildCount());
        // The failed banner leaves the menu working, so the settings item still starts
        // SettingsActivity.
        shadowOf(main).clickMenuItem(R.id.action_notification_config);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void threeFailedInterstitialsRevealSupportButtons() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).create().get();
        // btnSend stays hidden until the three loads have finished failing.
        assertEquals(View.INVISIBLE, visibility(support, R.id.btnSend));
        idle(1);
        assertEquals(3, support.adHelper.b);
        assertEquals(View.VISIBLE, visibility(support, R.id.btnSend));
        assertEquals(View.VISIBLE, visibility(support, R.id.btnEmail));
        assertEquals(View.INVISIBLE, visibility(support, R.id.progressAd));
        assertEquals(View.INVISIBLE, visibility(support, R.id.progressEmailAd));
    }

    @Test
    public void backOnMainScreenOpensExitDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        // Back on the first page opens the exit dialog instead of finishing the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(1);
        NativeAdDialog dialog =
                (NativeAdDialog) main.getSupportFragmentManager().findFragmentByTag("exit");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.btnExit).getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void purchasedUsersGetNoAdRequests() {
        // A run without a purchase comes first, to prove that requests log under the
        // InterstitialAd tag. The empty log later then means no request was made, not that nothing
        // was logged.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        idle(1);
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        // Cleared so that only what follows the purchase is checked.
        ShadowLog.clear();
        // The purchase is saved before the next activities are built, and all of them are then
        // expected to make no ad request.
        new b0_2(RuntimeEnvironment.getApplication()).savePurchase();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        idle(1);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertNull(main.bannerHelper.adView);
        assertNull(main.billingHelper.nativeAdLoader);
        // With no loads attempted, b stays 0 and btnSend is visible at once.
        assertEquals(0, support.adHelper.b);
        assertEquals(View.VISIBLE, visibility(support, R.id.btnSend));
    }

}
