/*
 * Stand-in for an unidentified library holder that StatusBinding's kind 6 creates (no member is
 * called).
 */
package store;

/**
 * An empty store created by StatusBinding kind 6.
 */
public class ValueStore {
}
