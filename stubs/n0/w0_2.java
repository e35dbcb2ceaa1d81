/*
 * Stand-in for AndroidX core's ViewCompat internals (a library internal).
 */
package n0;

import java.util.WeakHashMap;

/**
 * Per-view state kept by the view helpers. app.text.TaskRunnable only reads {@code a} before it
 * asks for a view's window insets controller.
 */
public final class w0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private w0_2() {
    }
}
