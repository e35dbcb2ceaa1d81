/*
 * Runs a fixed sequence on an EventRecorder: apply the captured snapshot, update the timestamp
 * unless SKIP_TIMESTAMP_FLAG is enabled, record the state, then compare it with the extra snapshot
 * if STATE_DIFF_FLAG is enabled. Both flags are read when run executes, not when the task is
 * built.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.ya;

public final class LogEventTask implements Runnable {
    public final boolean isNew;
    public final EventRecorder service;
    public final StateSnapshot event;
    public final StateSnapshot extra;
    public final long previousTimestamp;
    public final long timestamp;

    public LogEventTask(EventRecorder service, StateSnapshot event, long timestamp, long previousTimestamp, boolean isNew, StateSnapshot extra) {
        this.event = event;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.isNew = isNew;
        this.extra = extra;
        this.service = service;
    }

    @Override
    public final void run() {
        EventRecorder recorder = this.service;
        StateSnapshot state = this.event;
        recorder.applyState(state);
        q8_2.a();
        if (!recorder.getConfig().isEnabled(null, AnalyticsConfig.SKIP_TIMESTAMP_FLAG)) {
            // Passes false with the captured timestamp. This step is the only thing that differs
            // from the kind-0 path in ServiceTask.
            recorder.updateTimestamp(false, this.timestamp);
        }
        // previousTimestamp goes here, and the fourth argument is true; ServiceTask passes false
        // in the same position.
        EventRecorder.recordState(this.service, this.event, this.previousTimestamp, true, this.isNew);
        ya.a();
        if (this.service.getConfig().isEnabled(null, AnalyticsConfig.STATE_DIFF_FLAG)) {
            // extra may be any snapshot the caller supplied; it is used only for this comparison.
            EventRecorder.compareStates(recorder, state, this.extra);
        }
    }
}
