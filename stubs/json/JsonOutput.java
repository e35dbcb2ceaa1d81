/*
 * Stand-in for an unidentified library's JSON writer (a library internal).
 */
package json;

import java.io.BufferedWriter;
import java.io.IOException;

import org.json.JSONObject;

import model.Document;

/**
 * Writes one document to a writer as a JSON string value.
 */
public final class JsonOutput {
    public final BufferedWriter writer;

    public JsonOutput(BufferedWriter writer, Object style, Object format, Object escaping, Object nullHandling) {
        this.writer = writer;
    }

    public final void write(Document document) throws IOException {
        writer.write(JSONObject.quote(String.valueOf(document)));
    }

    /**
     * Nothing is left open after write.
     */
    public final void finish() {
    }
}
