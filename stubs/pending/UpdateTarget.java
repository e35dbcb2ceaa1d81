/*
 * Stand-in for an unidentified library's deferred update receiver (a library internal,
 * ActionRunnable kind 13).
 */
package pending;

/**
 * Receives a deferred update (ActionRunnable kind 13).
 */
public interface UpdateTarget {
    void apply(Object first, Object second, boolean immediate);
}
