/*
 * Encodes a Map.Entry as the body of a JSON object by writing its key and its value as two named
 * fields through a ValueWriter. The kind chosen at construction selects the behaviour, and only
 * kind 1 is handled. JsonValueWriter opens and closes the surrounding object around a fallback
 * encoder's call, so this code writes fields only.
 */
package app.json;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import encoders.EncoderException;
import encoders.ObjectFieldEncoder;
import app.writer.ValueWriter;
import entries.EntryFields;

public final class EntryEncoder implements ObjectFieldEncoder {

    public final int kind;

    public EntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        switch (kind) {

            // Kind 1 casts the value to Map.Entry and the writer to ValueWriter, so any other
            // object here fails with ClassCastException.
            case 1:
                Map.Entry entry = (Map.Entry) value;
                ValueWriter valueWriter = (ValueWriter) writer;

                Charset charset = EntryFields.CHARSET;
                Object obj = entry.getKey();
                valueWriter.writeValue(EntryFields.KEY, obj);
                valueWriter.writeValue(EntryFields.VALUE, entry.getValue());
                break;

            default:
                // Any kind other than 1 ends here, with an error naming the value's class.
                throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName());

        }

    }

}
