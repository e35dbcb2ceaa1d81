/*
 * Stand-in for firebase-encoders' ObjectEncoder as stored in an encoder map (not served to this
 * build); StatusBinding.encode only casts to it.
 */
package encoding;

/**
 * An encoder registered for one class.
 */
public interface TypedEncoder extends Encoder {
}
