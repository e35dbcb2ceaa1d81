/*
 * Caches transport backends by name and creates each one lazily the first time it is asked for. A
 * factory is looked up through factoryLoader. When one is found, the backend is built from the
 * stored CctBackend's application context and clocks plus the name, then kept for later calls.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.internal.measurement.u4_2;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends = new HashMap();
    public final u4_2 factoryLoader;
    public final CctBackend settings;

    public BackendRegistry(Context context, CctBackend cctBackend) {
        this.factoryLoader = new u4_2(context, 14);
        this.settings = cctBackend;
    }

    /**
     * Synchronized, so two threads asking for the same new name cannot both create and store a
     * backend. When no factory is found, null is returned and nothing is cached, so the lookup
     * repeats on the next call.
     */
    public final synchronized TransportBackend getBackend(String name) {
        if (this.backends.containsKey(name)) {
            return (TransportBackend) this.backends.get(name);
        }
        CctBackendFactory cctBackendFactory = this.factoryLoader.a(name);
        if (cctBackendFactory == null) {
            return null;
        }
        CctBackend backend = this.settings;
        TransportBackend transportBackend = cctBackendFactory.create(new BackendContext(backend.applicationContext, backend.wallClock, backend.monotonicClock, name));
        this.backends.put(name, transportBackend);
        return transportBackend;
    }
}
