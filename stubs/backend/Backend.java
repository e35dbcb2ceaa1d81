/*
 * Stand-in for datatransport-runtime's TransportBackend (not served to this build), as
 * StartupTask's default kind looks it up.
 */
package backend;

/**
 * A transport backend registered under a name.
 */
public interface Backend {
}
