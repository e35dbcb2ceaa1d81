/*
 * Holds the inputs for a sync: a list of entries, a SyncConfig, a TimeSource and a
 * ContentResolver, stored by reference as given, with no copying or checks.
 */
package app.sync;

import android.content.ContentResolver;

import drawing.DrawingDefaults;
import timing.TimeSource;

import java.util.List;

public final class SyncParams {
    public final SyncConfig config;
    public final TimeSource timeSource;
    public final ContentResolver resolver;
    public final List entries;

    static {
        // Loading this class constructs one DrawingDefaults and discards the instance.
        new DrawingDefaults();
    }

    public SyncParams(List list, SyncConfig config, TimeSource time, ContentResolver contentResolver) {
        this.config = config;
        this.timeSource = time;
        this.resolver = contentResolver;
        this.entries = list;
    }
}
