/*
 * Stand-in for datatransport-runtime's SynchronizationGuard (not served to this build), as
 * StartupTask's default kind holds it.
 */
package sync;

/**
 * Guards the event store.
 */
public interface SyncGuard {
}
