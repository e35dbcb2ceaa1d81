/*
 * Stand-in for datatransport-runtime's TransportContext (not served to this build): only the
 * member StartupTask's default kind reads.
 */
package transport;

/**
 * Where an event goes: the name of its backend.
 */
public class Destination {
    public String backendName;
}
