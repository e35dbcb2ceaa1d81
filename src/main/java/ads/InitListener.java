package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The ads SDK initialisation listener of NativeAdLoader; nothing waits on it. */
public final class InitListener implements OnInitializationCompleteListener {
    /**
     * The per-adapter status passed in here is ignored.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
