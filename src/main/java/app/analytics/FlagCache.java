/*
 * Holds one named flag with a default, a fallback and an optional ValueSupplier, and works out its
 * effective value. resolve returns a non-null argument directly. Otherwise it may return a cached
 * or default value, or it refreshes cachedValue for every flag in AnalyticsConfig.ALL_FLAGS under
 * the shared LOCK and then asks its own supplier. A missing or failing supplier yields
 * defaultValue.
 */
package app.analytics;

import java.util.List;

public final class FlagCache {
    /**
     * Shared by every FlagCache. It guards the writes to cachedValue during a refresh.
     */
    public static final Object LOCK = new Object();
    public final Object cacheLock = new Object();
    public final Object defaultValue;
    public final String name;
    public final ValueSupplier supplier;
    public final Object fallbackValue;
    /**
     * volatile, so reads outside LOCK see the latest refresh. null means no value has been stored.
     */
    public volatile Object cachedValue = null;

    public FlagCache(String name, Object defaultValue, Object fallbackValue, ValueSupplier supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.supplier = supplier;
    }

    public final Object resolve(Object cachedValue) {
        // Waits for any holder of the cache lock before reading.
        synchronized (this.cacheLock) {
        }
        // A non-null argument always wins over any cached or supplied value.
        if (cachedValue != null) {
            return cachedValue;
        }
        // If this static field is null, the default is returned without touching any cache.
        if (com.bumptech.glide.f_2.e == null) {
            return this.defaultValue;
        }
        synchronized (LOCK) {
            // When this check is true, no refresh runs; the result is this flag's cachedValue, or
            // the default if nothing is cached yet.
            if (com.google.android.gms.internal.ads.m1_2.a()) {
                if (this.cachedValue == null) {
                    return this.defaultValue;
                }
                return this.cachedValue;
            }
        }
        try {
            // Each flag's cachedValue becomes its supplier's result. It becomes null when the flag
            // has no supplier or the supplier threw IllegalStateException. A SecurityException
            // stops the loop: if the third of five flags throws one, the first two are updated and
            // the last three keep their old values.
            for (FlagCache flagCache : (List<FlagCache>) AnalyticsConfig.ALL_FLAGS) {
                // This check repeats for every flag. If it turns true mid-loop, the exception
                // escapes resolve, because only SecurityException is caught outside the loop.
                if (com.google.android.gms.internal.ads.m1_2.a()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object obj = null;
                try {
                    ValueSupplier valueSupplier = flagCache.supplier;
                    if (valueSupplier != null) {
                        obj = valueSupplier.get();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (LOCK) {
                    flagCache.cachedValue = obj;
                }
            }
        } catch (SecurityException ignored) {
        }
        // The return value comes from a fresh call to this flag's own supplier, not from the
        // cachedValue just stored.
        ValueSupplier ownSupplier = this.supplier;
        if (ownSupplier == null) {
            return this.defaultValue;
        }
        try {
            return ownSupplier.get();
        } catch (SecurityException | IllegalStateException ignored) {
            return this.defaultValue;
        }
    }
}
