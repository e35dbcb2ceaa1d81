/*
 * Stand-in for datatransport-runtime's EventInternal (not served to this build); StartupTask's
 * default kind only passes it on.
 */
package transport;

/**
 * One transport event.
 */
public class EventRecord {
}
