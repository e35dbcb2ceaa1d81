/*
 * Supplies a string value for a FlagCache entry. It reads AnalyticsConfig.ALL_FLAGS first, then
 * takes a provider from a shared holder and returns one of its values. The String cast fails if
 * that value is of another type.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.l8_2;

import java.util.List;

public final class AppIdFlagSupplier implements ValueSupplier {
    public static final AppIdFlagSupplier INSTANCE = new AppIdFlagSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure every flag is initialized.
        List list = AnalyticsConfig.ALL_FLAGS;
        i8_2 provider = (i8_2) j8_2.v.get();
        ((l8_2) provider).getClass();
        return (String) l8_2.W.a();
    }
}
