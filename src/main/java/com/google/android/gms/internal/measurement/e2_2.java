package com.google.android.gms.internal.measurement;

/**
 * Static helpers merged into one holder. {@code k} joins two strings (the history list of the
 * number tool).
 */
public final class e2_2 {

    private e2_2() {
    }

    /** Returns {@code a} followed by {@code b}. */
    public static String k(String a, String b) {
        return a + b;
    }

    /**
     * Stands for a call on a listener that the build left out (app.text.TaskRunnable throws right
     * after it); does nothing.
     */
    public static void w(Object listener) {
    }
}
