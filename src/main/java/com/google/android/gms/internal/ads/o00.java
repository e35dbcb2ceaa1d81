/*
 * Defers one call on a uv0 using the stored string: a mode u of 0 calls a(str, null), and any
 * other mode calls l(str) on its c field.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements Runnable {
    public final int u;
    public final uv0 v;
    public final String w;

    public o00(uv0 target, String str, int i) {
        this.u = i;
        this.v = target;
        this.w = str;
    }

    @Override
    public final void run() {
        int i = this.u;
        String str = this.w;
        uv0 target = this.v;
        switch (i) {
            case 0:
                target.a(str, null);
                return;
            default:
                target.c.l(str);
                return;
        }
    }
}
