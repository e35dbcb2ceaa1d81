/*
 * Stand-in for an unidentified library's deferred update (a library internal, ActionRunnable
 * kind 13).
 */
package pending;

/**
 * An update waiting to be handed to {@code target} with its two values (ActionRunnable kind 13).
 */
public class PendingUpdate {
    public UpdateTarget target;
    public Object first;
    public Object second;
}
