package com.google.android.gms.internal.measurement;

/**
 * Static helper of the installations refresh.
 */
public final class e2_2 {

    /**
     * The class cannot be instantiated; w is only called statically.
     */
    private e2_2() {
    }

    /**
     * Stands for a call on a listener that the build left out (app.text.TaskRunnable throws right
     * after it); does nothing.
     */
    public static void w(Object listener) {
    }
}
