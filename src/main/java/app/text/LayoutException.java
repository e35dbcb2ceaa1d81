/*
 * Abstract checked exception without members, so only subclasses can be thrown.
 */
package app.text;

public abstract class LayoutException extends Exception {
}
