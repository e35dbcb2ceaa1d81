/*
 * Stand-in for datatransport's ProtoEncoderDoNotUse message type (not served to this build):
 * StatusBinding.encode uses it only as a value and a map key.
 */
package events;

/**
 * The message that StatusBinding.encode writes.
 */
public class Payload {
}
