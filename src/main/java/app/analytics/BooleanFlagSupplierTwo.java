/*
 * Supplies a boolean value for a FlagCache entry. It touches AnalyticsConfig.ALL_FLAGS first, then
 * takes a provider from its holder and returns the unboxed-and-reboxed value. A null stored value
 * throws NullPointerException.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.d9_2;

import java.util.List;

public final class BooleanFlagSupplierTwo implements ValueSupplier {
    public static final BooleanFlagSupplierTwo INSTANCE = new BooleanFlagSupplierTwo();

    @Override
    public final Object get() {
        // Reading the registry makes sure every flag is initialized.
        List list = AnalyticsConfig.ALL_FLAGS;
        a9_2 provider = (a9_2) b9_2.v.get();
        ((d9_2) provider).getClass();
        return Boolean.valueOf(((Boolean) d9_2.b.a()).booleanValue());
    }
}
