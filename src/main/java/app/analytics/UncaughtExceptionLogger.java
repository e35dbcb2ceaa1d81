/*
 * Uncaught-exception handler for scheduler threads. It logs the throwable at error level through
 * the owning Scheduler's logger, tagged with the name given at construction. The method is
 * synchronized, so failures reported to the same instance are logged one at a time.
 */
package app.analytics;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final Scheduler owner;
    public final String threadName;

    public UncaughtExceptionLogger(Scheduler owner, String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        owner.getLogger().error.logValue(throwable, threadName);
    }
}
