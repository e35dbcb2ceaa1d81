/*
 * Runnable with two modes, selected by the constructor used. Kind 0 applies and records an
 * EventRecorder snapshot, then optionally compares it with the previous one, much like
 * LogEventTask but without the timestamp update and with false passed to recordState. Kind 1
 * forwards a screen change to a ScreenTracker. The target, extra and service fields hold different
 * types in each mode and are cast in run.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ya;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object extra;
    public final ServiceModule service;
    public final Object target;
    public final long timestamp;

    public ServiceTask(EventRecorder recorder, StateSnapshot state, long timestamp, boolean flag, StateSnapshot previous) {
        this.kind = 0;
        this.target = state;
        this.timestamp = timestamp;
        this.flag = flag;
        this.extra = previous;
        this.service = recorder;
    }

    @Override
    public final void run() {
        ServiceModule module = this.service;
        // kind is set only by the constructors, to 0 or 1, so the casts in each branch match the
        // stored types.
        switch (this.kind) {
            case 0:
                EventRecorder recorder = (EventRecorder) module;
                StateSnapshot state = (StateSnapshot) this.target;
                recorder.applyState(state);
                EventRecorder.recordState(recorder, state, this.timestamp, false, this.flag);
                ya.a();
                // STATE_DIFF_FLAG is read at run time. Both outcomes return without further work.
                if (recorder.getConfig().isEnabled(null, AnalyticsConfig.STATE_DIFF_FLAG)) {
                    EventRecorder.compareStates(recorder, state, (StateSnapshot) this.extra);
                    return;
                }
                return;
            default:
                ((ScreenTracker) module).onScreenChanged((ScreenInfo) this.target, (ScreenInfo) this.extra, this.timestamp, this.flag, null);
                return;
        }
    }

    /**
     * Builds the screen-change mode: target holds the current screen and extra holds the previous
     * one.
     */
    public ServiceTask(ScreenTracker tracker, ScreenInfo current, ScreenInfo previous, long timestamp, boolean flag) {
        this.kind = 1;
        this.target = current;
        this.extra = previous;
        this.timestamp = timestamp;
        this.flag = flag;
        this.service = tracker;
    }
}
