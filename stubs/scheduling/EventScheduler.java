/*
 * Stand-in for datatransport-runtime's DefaultScheduler (not served to this build): only the
 * members that StartupTask's default kind reads.
 */
package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import backend.Backend;
import sync.SyncGuard;

/**
 * Schedules transport events: backends by name and the guard that stores an event.
 */
public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final Map<String, Backend> backends = new HashMap<>();
    public SyncGuard guard;
}
