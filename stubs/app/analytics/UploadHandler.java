/*
 * Stand-in for a Google Analytics for Firebase measurement internal (upload response handler).
 */
package app.analytics;

import java.util.Map;

/**
 * Handles the response of a measurement upload request.
 */
public interface UploadHandler {
    void onResponse(String key, int status, Throwable error, byte[] response, Map headers);
}
