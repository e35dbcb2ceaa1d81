package pending;

/**
 * Receives a deferred update (ActionRunnable kind 13).
 */
public interface UpdateTarget {
    void apply(Object first, Object second, boolean immediate);
}
