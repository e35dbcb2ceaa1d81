/*
 * Stand-in for AndroidX core's ContextCompat internals (a library internal).
 */
package c0;

/**
 * Shared state of the context helpers. app.text.TaskRunnable only reads {@code a} before it looks
 * up the input method service.
 */
public final class e_2 {
    public static final Object a = new Object();

    private e_2() {
    }
}
