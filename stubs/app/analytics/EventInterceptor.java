/*
 * Stand-in for a Google Analytics for Firebase measurement internal (event interceptor).
 */
package app.analytics;

import android.os.Bundle;

/**
 * Receives an event logged through the measurement client.
 */
public interface EventInterceptor {
    void d(String appId, String name, Bundle bundle);
}
