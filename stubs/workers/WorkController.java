/*
 * Stand-in for an unidentified library's background-work controller (a library internal,
 * ActionRunnable kind 10).
 */
package workers;

/**
 * A background-work controller; ActionRunnable kind 10 submits its next step on
 * {@code taskExecutor} (an executors.TaskExecutor).
 */
public class WorkController {
    public Object taskExecutor;
}
