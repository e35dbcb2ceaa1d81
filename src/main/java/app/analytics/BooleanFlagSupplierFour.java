/*
 * Supplies a boolean value for a FlagCache entry. It touches AnalyticsConfig.ALL_FLAGS, takes a
 * provider from its holder and re-boxes the stored Boolean. A null stored value throws
 * NullPointerException on unboxing instead of yielding null.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.j9;

import java.util.List;

public final class BooleanFlagSupplierFour implements ValueSupplier {
    public static final BooleanFlagSupplierFour INSTANCE = new BooleanFlagSupplierFour();

    @Override
    public final Object get() {
        // Reading the registry makes sure every flag is initialized.
        List list = AnalyticsConfig.ALL_FLAGS;
        g9_2 provider = (g9_2) h9_2.v.get();
        ((j9) provider).getClass();
        return Boolean.valueOf(((Boolean) j9.c.a()).booleanValue());
    }
}
