/*
 * Stand-in for an unidentified library's work step (ActionRunnable kind 10, a library internal).
 */
package callbacks;

/**
 * The step that ActionRunnable kind 10 submits for a workers.WorkController. Which work step of
 * the library it stands for is not known and nothing in the build submits it, so it does nothing.
 */
public final class ActionTask implements Runnable {
    public ActionTask(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
