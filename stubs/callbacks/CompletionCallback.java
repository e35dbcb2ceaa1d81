/*
 * Stand-in for datatransport-runtime's TransportScheduleCallback (not served to this build):
 * the member StartupTask's default kind calls.
 */
package callbacks;

/**
 * Told when an event has been scheduled.
 */
public interface CompletionCallback {
    /** Called once the event is stored, with null, or with the error that lost it. */
    void onSchedule(Exception error);
}
