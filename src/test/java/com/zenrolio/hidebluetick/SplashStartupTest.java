package com.zenrolio.hidebluetick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.actions.AdLoadCallback;

/** Tests the splash, onboarding and the first-run scan of installed apps. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartupTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);
    }

    /** Starts the splash, lets its timers run and returns the screen it opened. */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of timers is enough for the splash to start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOnboardsThenSecondLaunchOpensMain() {
        Intent next = launch();
        assertEquals(Startup.class.getName(), next.getComponent().getClassName());
        // The Ref extra tells Startup it was opened from the splash.
        assertEquals("splash", next.getStringExtra("Ref"));

        Startup startup = Robolectric.buildActivity(Startup.class, next).setup().get();
        ViewPager2 pager = startup.findViewById(R.id.view_pager);
        startup.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first Next moves to page 1 instead of leaving onboarding.
        assertEquals(1, pager.getCurrentItem());
        // The second page asks for notification access, which is not granted yet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Nothing is started while notification access is missing.
        assertNull(shadowOf(startup).getNextStartedActivity());

        // The second Next leaves to the main screen anyway and clears FirstTime, which is what
        // sends later launches to MainActivity.
        startup.findViewById(R.id.btnNext).performClick();
        Intent main = shadowOf(startup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(startup.isFinishing());
        assertFalse(prefs().getBoolean("FirstTime", true));

        // Later launches try an interstitial (no fill) and go straight to the main screen, once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ten seconds lets the interstitial attempt fail; exactly one MainActivity start must
        // follow, never two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void scanRecordsInstalledAppsByTheirKind() throws Exception {
        // A label may be styled text.
        install("com.whatsapp", new SpannedString("WhatsApp"), 0);
        // A system app with a known name is kept.
        install("com.android.chrome", "Chrome", ApplicationInfo.FLAG_SYSTEM);
        install("com.android.phone", "Phone Services", ApplicationInfo.FLAG_SYSTEM);
        // An updated system app is recorded too.
        install("com.google.android.gm", "Gmail updated",
                ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);

        Startup startup = Robolectric.buildActivity(Startup.class).setup().get();
        String icons = startup.getExternalCacheDir() + "/appIcons/";
        File whatsappIcon = new File(icons + "com.whatsapp.png");
        String records = "";
        // The scan runs on background threads: wait (at most 10 s) for the three records.
        for (int i = 0; i < 100 && !(whatsappIcon.exists() && records.contains("Chrome")
                && records.contains("Gmail") && records.contains("WhatsApp")); i++) {
            Thread.sleep(100);
            records = "," + prefs().getString("installApp", "");
        }
        // The trailing comma shows another record follows WhatsApp's.
        assertTrue(records, records.contains(",WhatsApp-com.whatsapp-" + icons + "com.whatsapp.png,"));
        assertTrue(records, records.contains(",Chrome-com.android.chrome-"));
        assertTrue(records, records.contains(",Gmail updated-com.google.android.gm-"));
        // A system app outside the known names and the app itself are left out.
        assertFalse(records, records.contains("com.android.phone"));
        // The dashes limit the match to the package field of a record.
        assertFalse(records, records.contains("-" + context.getPackageName() + "-"));
        assertTrue(whatsappIcon.exists());
    }

    private void install(String pkg, CharSequence label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.GREEN));
    }

    @Test
    public void purchasedUserSeesNoInterstitialAndGoesOn() {
        // AdCount 1 and FirstTime false put the splash on the later-launch path; the purchase flag
        // lives in a separate preferences file.
        prefs().edit().putInt("AdCount", 1).putBoolean("FirstTime", false).commit();
        context.getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE).edit()
                .putBoolean("IsPurchase", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A purchaser gets no interstitial request at all.
        assertNull(splash.interstitialAd);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Even an interstitial that did load is not shown to a purchaser: the splash goes on.
        boolean[] shown = {false};
        // A stub ad that only records whether show is called.
        com.google.android.gms.ads.interstitial.InterstitialAd ad = new com.google.android.gms.ads.interstitial.InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown[0] = true;
            }

            @Override
            public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) {
            }
        };
        // Delivers the stub as a late successful load.
        new AdLoadCallback(splash, new Handler(Looper.getMainLooper())).onLoaded(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shown[0]);
        // The splash still moves on to the main screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
