// Stand-in for the Google Mobile Ads SDK class AdLoader (not served by any registry), under the
// name the app's files use: every load fails with "no fill".
package adcore;

import android.os.Handler;
import android.os.Looper;

import adclient.AdListenerWrapper;

/** Loads native ads. */
public final class AdLoaderHandle {
    private final AdListenerWrapper adListener;

    AdLoaderHandle(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    /** Reports "no fill" to the ad listener on the main thread. */
    public void load(AdRequestData request) {
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> adListener.listener.onAdFailed(LoadError.noFill()));
        }
    }
}
