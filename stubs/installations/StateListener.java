/*
 * Stand-in for Firebase Installations' state listener (a library internal).
 */
package installations;

import s7.b_2;

/**
 * Waits for an installation entry to reach some state; returns true once it is done.
 */
public interface StateListener {
    boolean onStateReached(b_2 entry);

    /** Told that the entry could not be registered or refreshed; returns true once it is done. */
    boolean onException(Exception error);
}
