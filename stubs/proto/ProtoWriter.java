/*
 * Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext (not served to this build):
 * the constructor StatusBinding.encode calls.
 */
package proto;

import java.io.OutputStream;
import java.util.Map;

import encoding.TypedEncoder;

/**
 * The context an encoder writes a message into.
 */
public class ProtoWriter {
    public ProtoWriter(OutputStream output, Map objectEncoders, Map valueEncoders, TypedEncoder fallbackEncoder) {
    }
}
