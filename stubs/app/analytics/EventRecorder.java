/*
 * Stand-in for a Google Analytics for Firebase measurement internal (event recorder).
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.common.util.DefaultClock;

/**
 * Records measurement events; runtime is the measurement runtime it belongs to.
 */
public abstract class EventRecorder {
    public Object runtime;

    public abstract DefaultClock getClock();

    public abstract void logEvent(String origin, String name, Bundle params, boolean intercept, boolean notify, long timestamp);
}
