/*
 * Stand-in for an unidentified library callback held by StatusBinding's kind 2 (no member is
 * called).
 */
package callbacks;

/**
 * A callback held by StatusBinding kind 2.
 */
public interface Callback {
}
