package app.text;

/**
 * Callback target of {@link TextPaintHolder}.
 */
public interface StatefulView {
    /**
     * The returned state is copied into the paint before a style update.
     */
    int[] getState();

    void invalidate();

    boolean onStateChange(int[] state);
}
