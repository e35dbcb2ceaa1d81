/*
 * Supplies a boolean value for a FlagCache entry from a provider it takes after touching
 * AnalyticsConfig.ALL_FLAGS. The value is unboxed and boxed again, so a null stored value throws
 * NullPointerException.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.qa;
import com.google.android.gms.internal.measurement.ra;
import com.google.android.gms.internal.measurement.ta;

import java.util.List;

public final class BooleanFlagSupplierOne implements ValueSupplier {
    public static final BooleanFlagSupplierOne INSTANCE = new BooleanFlagSupplierOne();

    @Override
    public final Object get() {
        // Reading the registry makes sure every flag is initialized.
        List list = AnalyticsConfig.ALL_FLAGS;
        qa provider = (qa) ra.v.get();
        ((ta) provider).getClass();
        return Boolean.valueOf(((Boolean) ta.b.a()).booleanValue());
    }
}
