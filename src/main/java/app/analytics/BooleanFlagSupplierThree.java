/*
 * Supplies a boolean value for a FlagCache entry. It uses the same provider holder as
 * BooleanFlagSupplierOne but reads a different stored value. Unboxing makes a null stored value
 * throw NullPointerException.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.qa;
import com.google.android.gms.internal.measurement.ra;
import com.google.android.gms.internal.measurement.ta;

import java.util.List;

public final class BooleanFlagSupplierThree implements ValueSupplier {
    public static final BooleanFlagSupplierThree INSTANCE = new BooleanFlagSupplierThree();

    @Override
    public final Object get() {
        // Reading the registry makes sure every flag is initialized.
        List list = AnalyticsConfig.ALL_FLAGS;
        qa provider = (qa) ra.v.get();
        ((ta) provider).getClass();
        return Boolean.valueOf(((Boolean) ta.a.a()).booleanValue());
    }
}
