/*
 * Stand-in for Firebase Installations' FirebaseInstallations (a library internal).
 */
package r7;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import s7.b_2;
import installations.StateListener;

/**
 * Installation ids of one app (app.text.TaskRunnable refreshes its entry): app {@code a}, entry
 * store {@code c}, the cached id {@code j}, id listeners {@code k} and
 * state listeners {@code l} (guarded by {@code g}); {@code m} guards the store. There is no
 * installations server here, so registering ({@code e}) and fetching a token ({@code a}) always
 * fail with FirebaseInstallationsException.
 */
public class a_2 {
    public static final Object m = new Object();
    public final c7.g_2 a;
    public final u4_2 c;
    public final Object g = new Object();
    public String j;
    public final Set<Object> k = new HashSet<>();
    public final ArrayList<StateListener> l = new ArrayList<>();

    public a_2(c7.g_2 app, u4_2 store) {
        this.a = app;
        this.c = store;
    }

    public b_2 a(b_2 entry) throws FirebaseInstallationsException {
        throw unavailable();
    }

    public b_2 e(b_2 entry) throws FirebaseInstallationsException {
        throw unavailable();
    }

    private static FirebaseInstallationsException unavailable() {
        return new FirebaseInstallationsException("Firebase Installations Service is unavailable.",
                FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    /** Hands {@code entry} to the state listeners and drops those that are done. */
    public void f(b_2 entry) {
        synchronized (g) {
            Iterator<StateListener> it = l.iterator();
            while (it.hasNext()) {
                if (it.next().onStateReached(entry)) {
                    it.remove();
                }
            }
        }
    }
}
