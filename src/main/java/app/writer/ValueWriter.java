package app.writer;

import java.io.IOException;

/**
 * Writes values under field keys. Each call returns a writer for chaining.
 */
public interface ValueWriter {
    /**
     * The FieldKey names the field the value is written under.
     */
    ValueWriter writeLong(FieldKey columnName, long value) throws IOException;

    ValueWriter writeValue(FieldKey columnName, Object value) throws IOException;
}
