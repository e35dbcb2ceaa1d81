package util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App helpers: the installed-app record of the first-run scan, the battery-optimisation request
 * and the time label of a chat row.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Appends one scan record ("label-package-iconPath") to prefs MAhidebluetick/installApp, a
     * comma-terminated list that the blocked-apps screen reads; a record already there is kept
     * once. Synchronized because the scan records its apps from many threads at once.
     */
    public static synchronized void recordInstalledApp(Context context, String record) {
        SharedPreferences prefs = context.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);
        String saved = prefs.getString("installApp", "");
        // Prefixing a comma lets the first record match too: saved "a-p-i,b-q-j," becomes
        // ",a-p-i,b-q-j," and ",a-p-i," is found. A record that is only the tail of another record
        // does not match.
        if (!("," + saved).contains("," + record + ",")) {
            // apply updates the in-memory value at once, so the next synchronized call already
            // sees this record.
            prefs.edit().putString("installApp", saved + record + ",").apply();
        }
    }

    /**
     * Opens the system request to exempt this app from battery optimisation.
     */
    public static void requestIgnoreBatteryOptimizations(Context context) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // request.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The time label of a message, e.g. "05/03/24 09:41 PM", from epoch milliseconds.
     */
    public static String formatTime(long time) {
        // hh with a gives 12-hour time, and the default locale decides the AM/PM text. A new
        // formatter is made on each call, so no SimpleDateFormat is shared across threads.
        return new SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault()).format(new Date(time));
    }
}
