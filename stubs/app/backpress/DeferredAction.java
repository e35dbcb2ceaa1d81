/*
 * Stand-in for an unidentified library's deferred action (a library internal, ActionRunnable
 * kind 2).
 */
package app.backpress;

/**
 * An action that was posted to run later (ActionRunnable kind 2). It runs at most once.
 */
public class DeferredAction {
    public Runnable action;

    /** Runs the pending action of {@code deferred}, if any, and clears it first. */
    public static void runPending(DeferredAction deferred) {
        Runnable pending = deferred.action;
        deferred.action = null;
        if (pending != null) {
            pending.run();
        }
    }
}
