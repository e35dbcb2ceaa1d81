// Stand-in for the Google Mobile Ads SDK class AdLoader.Builder (not served by any registry), under
// the name the app's files use.
package adcore;

import android.content.Context;
import android.os.RemoteException;

import adclient.AdListenerWrapper;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.jj;

/** Builds a native ad loader for one ad unit; listeners and options go to its delegate. */
public final class AdLoaderBuilder {
    public final Delegate delegate = new Delegate();

    public AdLoaderBuilder(Context context, String adUnitId) {
    }

    public AdLoaderHandle build() {
        return new AdLoaderHandle(delegate.adListener);
    }

    /** The SDK's remote builder: each call may throw RemoteException, as across a binder. */
    public static final class Delegate {
        AdListenerWrapper adListener;

        public void addNativeAdListener(bl listener) throws RemoteException {
        }

        public void setNativeAdOptions(jj options) throws RemoteException {
        }

        public void setAdListener(AdListenerWrapper listener) throws RemoteException {
            adListener = listener;
        }
    }
}
