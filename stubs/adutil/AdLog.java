// Stand-in for the Google Mobile Ads SDK's logging utility (not served by any registry), under the
// name the app's files use; it writes to android.util.Log.
package adutil;

import android.util.Log;

/** The ads SDK's log. */
public final class AdLog {
    public static void log(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
