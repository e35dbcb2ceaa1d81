/*
 * Stand-in for AndroidX core's ActivityRecreator runnables (a library internal).
 */
package recreation;

import android.app.Application;

/**
 * Runnable posted around an activity relaunch (ActionRunnable kind 4). Kind 3 unregisters the
 * callbacks ({@code second}) from the application ({@code first}); kind 2 hands the relaunch token
 * to the callbacks ({@code first}), which keep nothing, so it does nothing.
 */
public final class RecreatorTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public RecreatorTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
