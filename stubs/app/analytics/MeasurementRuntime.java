/*
 * Stand-in for a Google Analytics for Firebase measurement internal (runtime).
 */
package app.analytics;

/**
 * The measurement runtime an EventRecorder belongs to.
 */
public class MeasurementRuntime {
}
