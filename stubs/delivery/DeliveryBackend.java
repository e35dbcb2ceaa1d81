/*
 * Stand-in for datatransport-runtime's TransportBackend.decorate (not served to this build):
 * the member StartupTask's default kind calls.
 */
package delivery;

import backend.Backend;
import transport.EventRecord;

/**
 * A backend that may replace an event before it is stored.
 */
public interface DeliveryBackend extends Backend {
    EventRecord prepare(EventRecord event);
}
