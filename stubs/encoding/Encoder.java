/*
 * Stand-in for firebase-encoders' ObjectEncoder (not served to this build): the one member that
 * StatusBinding.encode calls.
 */
package encoding;

import java.io.IOException;

/**
 * Writes one value into an encoder context.
 */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
