/*
 * Parses the tx, ty and td strings of a gmsg map as ints and passes them, in that order, to f on
 * the b field of the target's W0() result when that result is non-null.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

import app.ui.g0_2;

public final class ll implements ql {
    public static final ll u = new ll();

    @Override
    public final void c(Object obj, Map map) {
        mx target = (mx) obj;
        fl defaultHandler = pl.a;
        try {
            // A missing key also ends in the catch, since Integer.parseInt(null) throws
            // NumberFormatException.
            int parseInt = Integer.parseInt((String) map.get("tx"));
            int parseInt2 = Integer.parseInt((String) map.get("ty"));
            int parseInt3 = Integer.parseInt((String) map.get("td"));
            fb tracker = target.W0();
            if (tracker != null) {
                tracker.b.f(parseInt, parseInt2, parseInt3);
            }
        } catch (NumberFormatException unused) {
            g0_2.j("Could not parse touch parameters from gmsg.");
        }
    }
}
