// Stand-in for the Google Mobile Ads SDK's internal remote interface of a native ad (not served by
// any registry).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The assets of a native ad, read across a binder. */
public interface yk {
    /** The headline. */
    String p() throws RemoteException;

    /** The body text. */
    String n() throws RemoteException;

    /** The call to action. */
    String s() throws RemoteException;

    /** The price. */
    String y() throws RemoteException;

    /** The store. */
    String C() throws RemoteException;

    /** The advertiser. */
    String m() throws RemoteException;

    /** The star rating, -1 when there is none. */
    double d() throws RemoteException;

    /** The media content, or null. */
    oj i() throws RemoteException;
}
