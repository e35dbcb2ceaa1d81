/*
 * Stand-in for an unidentified library's next-frame task holder (a library internal,
 * ActionRunnable kind 1).
 */
package app.backpress;

/**
 * Holds the one task waiting to run on the next frame (ActionRunnable kind 1 runs it and then
 * clears it).
 */
public class PendingTaskHolder {
    public Runnable pendingTask;
}
