/*
 * Stand-in for AndroidX core's ActivityRecreator lock (a library internal).
 */
package recreation;

/**
 * Shared lock of the activity-recreation helpers (ActionRunnable kind 4 reads it).
 */
public final class ActivityHelper {
    public static final Object lock = new Object();

    private ActivityHelper() {
    }
}
