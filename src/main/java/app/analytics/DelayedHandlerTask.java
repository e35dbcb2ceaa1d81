/*
 * Base class for work posted to the main thread after a delay. Subclasses supply run(), while
 * schedule and cancel manage a single posted runnable on a Handler shared by every instance.
 * lastScheduledTime records the wall-clock time of the current post, and cancel resets it to zero.
 */
package app.analytics;

import android.os.Handler;

import time.DefaultClock;

public abstract class DelayedHandlerTask {
    /**
     * Created lazily on the main looper and shared by all subclasses. The field is volatile so
     * that the fast-path read in getHandler sees a fully built handler.
     */
    public static volatile com.google.android.gms.internal.measurement.s0_2 mainHandler;
    public final ServiceEnvironment owner;
    public final androidx.appcompat.widget.j_2 runnable;
    public volatile long lastScheduledTime;

    public DelayedHandlerTask(ServiceEnvironment environment) {
        com.google.android.gms.internal.measurement.w4_2.j(environment);
        this.owner = environment;
        this.runnable = new androidx.appcompat.widget.j_2(this, 21, environment);
    }

    public abstract void run();

    public final void cancel() {
        this.lastScheduledTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        // Because schedule always cancels first, at most one post per task is pending. A negative
        // delay just cancels.
        cancel();
        if (delayMillis >= 0) {
            ((DefaultClock) this.owner.getClock()).getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            if (getHandler().postDelayed(this.runnable, delayMillis)) {
                return;
            }
            // postDelayed returns false when the looper is quitting. That failure is only logged,
            // and lastScheduledTime stays set.
            this.owner.getLogger().error.logValue(Long.valueOf(delayMillis), "Failed to schedule delayed post. time");
        }
    }

    public final Handler getHandler() {
        com.google.android.gms.internal.measurement.s0_2 handler;
        // Double-checked locking: the lock is taken only while the handler has not yet been
        // created.
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedHandlerTask.class) {
            if (mainHandler == null) {
                mainHandler = new com.google.android.gms.internal.measurement.s0_2(this.owner.getContext().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }
}
