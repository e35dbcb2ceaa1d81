/*
 * Stand-in for firebase-encoders' EncodingException (not served to this build): the constructor
 * StatusBinding.encode calls.
 */
package encoding;

/**
 * Thrown when a value has no encoder.
 */
public class EncodingFailure extends RuntimeException {
    public EncodingFailure(String message) {
        super(message);
    }
}
