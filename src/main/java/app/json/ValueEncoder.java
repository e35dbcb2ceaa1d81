/*
 * Writes one bare JSON value for a registered class. Kind 0 casts the value to String and calls
 * writeString. Every other kind casts it to Boolean and calls writeBoolean, so a mismatched
 * registration fails with ClassCastException.
 */
package app.json;

import java.io.IOException;

import encoders.PrimitiveEncoder;
import app.writer.PrimitiveWriter;

public final class ValueEncoder implements PrimitiveEncoder {

    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        switch (kind) {

            case 0:
                ((PrimitiveWriter) writer).writeString((String) value);
                break;

            default:
                ((PrimitiveWriter) writer).writeBoolean((Boolean) value);
                break;

        }

    }

}
