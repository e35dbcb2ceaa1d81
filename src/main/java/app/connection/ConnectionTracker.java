/*
 * Keeps one process-wide tracker that binds and unbinds Android services and records each bound
 * ServiceConnection in a concurrent map, unless it is an UntrackedServiceConnection. A bind first
 * refuses targets whose package is flagged stopped. It then records the connection, calls the
 * platform, and drops the record again if the call returns false or throws. An unbind looks the
 * connection up, unbinds the recorded object and clears the entry, so tracked connections should
 * be unbound through this class.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.ads.ir1;
import com.google.android.gms.internal.measurement.w4_2;

import services.UntrackedServiceConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import wrappers.PackageInfoSource;

public final class ConnectionTracker {
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built tracker; the fast
     * path reads it without taking the lock.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked connection to itself; an entry exists only between a bind that did not
     * fail and the matching unbind.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from building two trackers.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        w4_2.j(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The caller's class name is used only in the duplicate-binding warning, and the null
        // executor means this entry point always takes the plain Context.bindService path.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    // Unbinds the object stored for this key, which is the same connection that
                    // was recorded at bind time.
                    ServiceConnection trackedConnection = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        // The platform throws when the connection is no longer bound; these three
                        // exceptions are swallowed so a repeated unbind does not crash.
                        context.unbindService(trackedConnection);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    }
                    // Returning here skips the direct unbind below, so a tracked connection is
                    // unbound once; the finally block still clears the entry even if some other
                    // exception escapes.
                    return;
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        // Untracked or unrecorded connections are unbound directly, with the same exceptions
        // swallowed.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // An uninstalled package raises NameNotFoundException, which is ignored, so the bind
            // is still attempted and the platform decides.
            try {
                // refuse to bind to packages in the stopped state
                if ((PackageInfoSource.forContext(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // Untracked connections never enter the map, so unbindService later unbinds them directly.
        if (serviceConnection instanceof UntrackedServiceConnection) {
            if (executor == null) {
                executor = null;
            }
            // ir1.o is used only on API 29 and above and only when an executor was given;
            // otherwise the classic overload is called.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = ir1.o(flags, context, intent, serviceConnection, executor);
            } else {
                bindService = context.bindService(intent, serviceConnection, flags);
            }
            return bindService;
        }
        ConcurrentHashMap concurrentHashMap = this.bindings;
        // The connection is recorded before binding so an unbind racing with this call can find
        // it; if it is already recorded, the earlier entry is kept.
        ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (existing != null && serviceConnection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
        }
        if (executor == null) {
            executor = null;
        }
        try {
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = ir1.o(flags, context, intent, serviceConnection, executor);
            } else {
                bindService = context.bindService(intent, serviceConnection, flags);
            }
        } catch (Throwable th) {
            // After a throwing bind the record is removed only if it still maps to this
            // connection, and the error is rethrown unchanged.
            this.bindings.remove(serviceConnection, serviceConnection);
            throw th;
        }
        if (bindService) {
            return true;
        }
        // A false return means the platform did not bind, so the record is dropped and a later
        // unbind falls through to the direct path.
        this.bindings.remove(serviceConnection, serviceConnection);
        return false;
    }
}
