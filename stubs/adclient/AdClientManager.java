// Stand-in for the Google Mobile Ads SDK's client behind MobileAds.initialize (not served by any
// registry), under the name the app's files use: initialisation only reports that it is complete.
package adclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The ads SDK's client, one per process. */
public final class AdClientManager {
    private static final AdClientManager INSTANCE = new AdClientManager();

    public static AdClientManager getInstance() {
        return INSTANCE;
    }

    /** Posts the listener's completion on the main thread; a null listener is allowed. */
    public void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationComplete(new InitializationStatus() { }));
        }
    }
}
