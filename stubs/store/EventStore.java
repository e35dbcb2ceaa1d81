/*
 * Stand-in for datatransport-runtime's SynchronizationGuard.runCriticalSection (not served to
 * this build): the member StartupTask's default kind calls.
 */
package store;

import scheduling.ScheduledEventTask;
import sync.SyncGuard;

/**
 * Stores events, one guarded task at a time.
 */
public interface EventStore extends SyncGuard {
    void runGuarded(ScheduledEventTask task);
}
