package app.writer;

import java.io.IOException;

/**
 * Writes single primitive values. Each call returns a writer for chaining.
 */
public interface PrimitiveWriter {
    /**
     * Takes no field key; write failures surface as IOException.
     */
    PrimitiveWriter writeString(String value) throws IOException;

    PrimitiveWriter writeBoolean(boolean value) throws IOException;
}
