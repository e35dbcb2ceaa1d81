package listeners;

/**
 * Holds the Support screen for its interstitial helper s_2 (field f), so the ad callbacks can
 * reach the screen's buttons and pending action.
 */
public final class AdStateListener {
    /** The SupportActivity. */
    public final Object owner;

    public AdStateListener(int kind, Object owner) {
        // owner is stored untyped, and callers cast it back to reach the screen.
        this.owner = owner;
    }
}
