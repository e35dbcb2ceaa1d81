package executors;

/**
 * Runs submitted work off the caller's thread (ActionRunnable kind 10).
 */
public interface TaskExecutor {
    void submit(Runnable task);
}
