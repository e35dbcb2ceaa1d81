/*
 * Stand-in for an unidentified library's JSON writer settings (a library internal).
 */
package json;

/**
 * Settings of a JSON document writer.
 */
public class WriterOptions {
    public Object style;
    public Object format;
    public Object escaping;
    public Object nullHandling;
}
