/*
 * Implements run() from DelayedHandlerTask by choosing an action from kind. Kind 0 treats target
 * as a session: it checks state and passes the current elapsed-realtime time to the session and to
 * the activity tracker. Any other kind treats target as an UploadComponent and starts an upload.
 */
package app.analytics;

import android.os.SystemClock;

import time.DefaultClock;

public final class DelayedTask extends DelayedHandlerTask {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, MeasurementRuntime runtime, int kind) {
        super(runtime);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // kind must match the type of target. A mismatch throws ClassCastException when the task
        // fires.
        switch (kind) {
            case 0:
                com.google.android.gms.internal.ads.x3_2 session = (com.google.android.gms.internal.ads.x3_2) target;
                ((ServiceComponent) session.x).checkState();
                ((DefaultClock) ((ServiceComponent) session.x).getClock()).getClass();
                // Uses the monotonic elapsed-realtime clock, unlike schedule, which stamps
                // lastScheduledTime with wall-clock time. Both flags passed here are false.
                session.b(SystemClock.elapsedRealtime(), false, false);
                ActivityTracker tracker = ((MeasurementRuntime) ((ServiceComponent) session.x).runtime).getActivityTracker();
                ((DefaultClock) ((ServiceComponent) session.x).getClock()).getClass();
                tracker.recordTime(SystemClock.elapsedRealtime());
                return;
            default:
                UploadComponent uploader = (UploadComponent) target;
                // The component is checked as initialized before its logger and service are used.
                uploader.checkInitialized();
                Logger logger = uploader.getLogger();
                logger.verbose.log("Starting upload from DelayedRunnable");
                uploader.service.startUpload();
                return;
        }
    }
}
