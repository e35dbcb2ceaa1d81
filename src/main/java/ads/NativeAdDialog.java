/*
 * DialogFragment that shows a native ad above an exit button that kills the app's process. The
 * constructor creates a NativeAdLoader, which starts a request. onCreateView fills the placeholder
 * only when the static NativeAdLoader.loadState is nonzero, and onDismiss asks the same loader for
 * another ad.
 */
package ads;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.b0_2;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrolio.hidebluetick.R;

public class NativeAdDialog extends DialogFragment {

    public static final int CODE_NONE = 0;
    public b0_2 premiumChecker;
    public NativeAdLoader nativeAdLoader;
    public Context context;

    /**
     * nativeAdLoader is created only when premiumChecker.f() returns false and stays null
     * otherwise. The context must be an Activity, because the loader casts it.
     */
    public NativeAdDialog(Context context) {
        this.context = context;
        premiumChecker = new b0_2(context);
        if (!premiumChecker.f())
            nativeAdLoader = new NativeAdLoader(context);
    }

    /**
     * Leaves context, premiumChecker and nativeAdLoader null, so both ad branches below are
     * skipped and only the exit listener is attached.
     */
    public NativeAdDialog() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Requests another native ad on each dismissal; any exception from the request is
        // swallowed so dismissal still completes.
        if (premiumChecker != null && !premiumChecker.f())
            if (nativeAdLoader != null) {
                try {
                    nativeAdLoader.loadAd(nativeAdLoader.context.getString(R.string.nativeAd));
                } catch (Exception ignored) {
                }
            }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.native_ad_dialog, viewGroup, false);
        if (premiumChecker != null && !premiumChecker.f())
            if (nativeAdLoader != null) {
                try {
                    // loadState becomes 1 only after a successful load. Only then is an ad view
                    // inflated, filled, swapped into the placeholder and the exit button made
                    // visible. Otherwise the button keeps its layout visibility.
                    if (NativeAdLoader.loadState != 0) {
                        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_view, null);
                        nativeAdLoader.populateAdView(adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                        inflate.findViewById(R.id.btnExit).setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                }
            }
        // Attached whether or not an ad was shown.
        inflate.findViewById(R.id.btnExit).setOnClickListener(new ExitClickListener());

        return inflate;
    }
}
