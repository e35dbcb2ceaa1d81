/*
 * Stand-in for an unidentified library's task executor (a library internal, ActionRunnable
 * kind 10).
 */
package executors;

/**
 * Runs submitted work off the caller's thread (ActionRunnable kind 10).
 */
public interface TaskExecutor {
    void submit(Runnable task);
}
