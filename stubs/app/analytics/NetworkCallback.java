/*
 * Stand-in for a Google Analytics for Firebase measurement internal (upload callback).
 */
package app.analytics;

import java.util.Map;

/**
 * Told the outcome of a measurement upload request.
 */
public interface NetworkCallback {
    void a(String key, int status, Throwable error, byte[] response, Map headers);
}
