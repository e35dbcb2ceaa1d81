// Stand-in for the Google Mobile Ads SDK's cached ad debug-logging enablement (not served by any
// registry), under the name the app's files use.
package com.google.android.gms.internal.ads;

/** The lock and the two flags that AudioPlugReceiver clears when the enablement is out of date. */
public final class wu {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
