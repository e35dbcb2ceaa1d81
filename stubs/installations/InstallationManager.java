/*
 * Stand-in for Firebase Installations' FirebaseInstallations as ActionRunnable kind 18 holds it
 * (a library internal).
 */
package installations;

import com.google.android.gms.internal.measurement.u4_2;

import entries.InstallationEntry;
import platform.AppInstance;
import r7.a_2;
import s7.b_2;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The installation ids of one app under the names ActionRunnable kind 18 uses; it is the r7.a_2
 * that the app.text.TaskRunnable it starts refreshes.
 */
public class InstallationManager extends a_2 {
    public static final Object LOCK = m;
    public final AppInstance app;
    public final u4_2 store;
    public final Executor backgroundExecutor;

    public InstallationManager(AppInstance app, u4_2 store, Executor backgroundExecutor) {
        super(app, store);
        this.app = app;
        this.store = store;
        this.backgroundExecutor = backgroundExecutor;
    }

    /** Returns a new random installation id. */
    public String createId(InstallationEntry entry) {
        // A random UUID here; Firebase Installations makes 22-character IDs.
        return UUID.randomUUID().toString();
    }

    /** Hands the entry to the state listeners. */
    public void publishEntry(InstallationEntry entry) {
        f((b_2) entry);
    }
}
