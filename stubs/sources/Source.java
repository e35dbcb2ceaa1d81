/*
 * Stand-in for an unidentified library type held by StatusBinding's kind 2 (no member is called).
 */
package sources;

/**
 * A value source held by StatusBinding kind 2.
 */
public interface Source {
}
