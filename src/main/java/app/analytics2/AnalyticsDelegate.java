/*
 * Implements AnalyticsService by forwarding every call to the single i1_2 held in measurement.
 * Calls that pass data in wrap their arguments in a j1_2, l1_2, n1_2 or r1_2 and hand it to
 * measurement.f, returning nothing. Four string getters create a fresh u0_2, pass it to f inside
 * an o1_2, then return what its x1 gives. The remaining getters call one method of measurement
 * directly and return its value.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.u0_2;

import java.util.List;
import java.util.Map;

import analytics.AnalyticsService;

public final class AnalyticsDelegate implements AnalyticsService {
    /**
     * Set once by the constructor with no null check, and read by every method.
     */
    public final i1_2 measurement;

    public AnalyticsDelegate(i1_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        i1_2 measurement = this.measurement;
        // getClass() throws NullPointerException when measurement is null, so the failure comes
        // before the j1_2 is built; each method that calls f repeats this line.
        measurement.getClass();
        measurement.f(new j1_2(measurement, bundle, 0));
    }

    @Override
    public final long getCurrentTimeMillis() {
        return measurement.b();
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return measurement.d(origin, name);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        i1_2 measurement = this.measurement;
        measurement.getClass();
        measurement.f(new l1_2(measurement, origin, name, bundle, 1));
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeParams) {
        return measurement.e(origin, name, includeParams);
    }

    @Override
    public final String getAppInstanceId() {
        i1_2 measurement = this.measurement;
        measurement.getClass();
        // The same o1_2 type serves four getters, told apart only by its last int: 0 for
        // getGmpAppId, 1 for getCurrentScreenClass, 2 here and 4 for getCurrentScreenName.
        u0_2 result = new u0_2();
        measurement.f(new o1_2(measurement, result, 2));
        // x1 gets 500L here and in both screen getters, but 50L in getGmpAppId.
        return result.x1(500L);
    }

    @Override
    public final String getCurrentScreenName() {
        i1_2 measurement = this.measurement;
        measurement.getClass();
        u0_2 result = new u0_2();
        measurement.f(new o1_2(measurement, result, 4));
        return result.x1(500L);
    }

    @Override
    public final String getGmpAppId() {
        i1_2 measurement = this.measurement;
        measurement.getClass();
        u0_2 result = new u0_2();
        measurement.f(new o1_2(measurement, result, 0));
        return result.x1(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        i1_2 measurement = this.measurement;
        measurement.getClass();
        u0_2 result = new u0_2();
        measurement.f(new o1_2(measurement, result, 1));
        return result.x1(500L);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle bundle) {
        i1_2 measurement = this.measurement;
        measurement.getClass();
        measurement.f(new r1_2(measurement, origin, name, bundle));
    }

    @Override
    public final int getMaxUserProperties(String name) {
        return measurement.a(name);
    }

    @Override
    public final void setUserId(String value) {
        i1_2 measurement = this.measurement;
        measurement.getClass();
        // n1_2 carries the selector 0 here and 1 in setSessionTimeoutDuration; the value string is
        // passed through as given.
        measurement.f(new n1_2(measurement, value, 0));
    }

    @Override
    public final void setSessionTimeoutDuration(String value) {
        i1_2 measurement = this.measurement;
        measurement.getClass();
        measurement.f(new n1_2(measurement, value, 1));
    }
}
