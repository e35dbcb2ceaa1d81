/*
 * Stand-in for datatransport-runtime's DefaultScheduler critical section that stores one event
 * (not served to this build): only the constructor StartupTask's default kind calls.
 */
package scheduling;

import transport.Destination;
import transport.EventRecord;

/**
 * One event to store for a destination.
 */
public class ScheduledEventTask {
    public ScheduledEventTask(EventScheduler scheduler, Destination destination, EventRecord event, int kind) {
    }
}
