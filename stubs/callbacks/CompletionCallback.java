/*
 * Stand-in for datatransport-runtime's TransportScheduleCallback (not served to this build);
 * StartupTask's default kind calls none of its members.
 */
package callbacks;

/**
 * Told when an event has been scheduled.
 */
public interface CompletionCallback {
}
