/*
 * Carries a service and two millisecond values. When run, it wraps itself in a TaskRunnable and
 * posts that to the service component's scheduler, so the real work happens on that scheduler
 * rather than on the calling thread.
 */
package app.analytics;

import common.TaskRunnable;

public final class DelayedUploadTask implements Runnable {
    public final androidx.appcompat.widget.b0_2 service;
    public final long delayMillis;
    public final long lastMillis;

    public DelayedUploadTask(androidx.appcompat.widget.b0_2 service, long delayMillis, long lastMillis) {
        this.service = service;
        this.delayMillis = delayMillis;
        this.lastMillis = lastMillis;
    }

    @Override
    public final void run() {
        ((ServiceComponent) this.service.w).getScheduler().post(new TaskRunnable(25, this));
    }
}
