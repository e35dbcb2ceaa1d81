package app.analytics;

/**
 * The measurement runtime an EventRecorder belongs to.
 */
public class MeasurementRuntime {
}
