// Stand-in for the Google Mobile Ads SDK's internal remote interface of a native ad's media (not
// served by any registry).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The media content of a native ad, read across a binder. */
public interface oj {
    /** The remote video controller, or null when the media has no video. */
    Object g() throws RemoteException;
}
