/*
 * Depending on type, either shows the soft keyboard for a View or brings one stored installation
 * entry up to date. The second path reads the entry under two locks and returns early when the
 * entry is still valid and not forced. Otherwise it obtains a new entry, writes it back under the
 * same locks and records its id when registered. Finally it either passes the entry to f or turns
 * its status into an error for the listeners in l. flag serves as the keyboard-path switch and as
 * the force option.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.y0_2;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.measurement.e2_2;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.Utils;

import installations.StateListener;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

/**
 * Runs one of two deferred actions selected by {@code type}: showing the
 * soft keyboard for a view, or refreshing a Firebase installation entry.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    public TaskRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
        this.flag = false;
    }

    @Override
    public void run() {
        WindowInsetsControllerCompat controller = null;
        // Type 0 selects the keyboard path; every other value treats target as an r7.a_2.
        switch (this.type) {
            case 0: {
                final View v = (View) this.target;
                if (this.flag) {
                    // Prefer the window insets controller when one is available.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Walks the ContextWrapper chain through getBaseContext until an Activity
                        // is found. With no Activity or no window, controller stays null and the
                        // InputMethodManager path below is used.
                        for (Context context = v.getContext(); context instanceof ContextWrapper;
                                context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, v);
                                }
                                break;
                            }
                        }
                    } else {
                        // This call may return null, which also falls through to
                        // InputMethodManager.
                        controller = ViewCompat.getWindowInsetsController(v);
                    }
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                final Context context = v.getContext();
                // SHOW_IMPLICIT asks for the keyboard without marking it as explicitly requested
                // by the user.
                ContextCompat.getSystemService(context, InputMethodManager.class)
                        .showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                return;
            }

            default: {
                final r7.a_2 installations = (r7.a_2) this.target;
                final boolean force = this.flag;
                // m is static, so the read here and the write below are serialized across all
                // instances, each also holding the object from y0_2.l in the same order.
                final Object lock = r7.a_2.m;
                s7.b_2 entry;
                synchronized (lock) {
                    final c7.g_2 app = installations.a;
                    app.a();
                    final y0_2 fileLock = y0_2.l(app.a);
                    try {
                        entry = installations.c.x();
                    } finally {
                        if (fileLock != null) {
                            fileLock.u();
                        }
                    }
                }
                Exception error;
                failed: {
                    s7.d_2 registerError;
                    s7.b_2 result;
                    try {
                        registerError = s7.d_2.REGISTER_ERROR;
                        final s7.d_2 status = entry.b;
                        // REGISTER_ERROR and UNREGISTERED entries go to e; any other status is
                        // refreshed through a unless the validity check below returns early.
                        if (status != registerError && status != s7.d_2.UNREGISTERED) {
                            if (!force) {
                                boolean expired = true;
                                // An empty c counts as expired. Otherwise, with f = 1000 and e =
                                // 3600, expiresAt is 4600, and at now = 4000 the entry is kept
                                // only if the buffer is at most 600 seconds.
                                if (!TextUtils.isEmpty(entry.c)) {
                                    // f + e is in seconds; the entry is still valid while it ends
                                    // at least the expiration buffer after now.
                                    final long expiresAt = entry.f + entry.e;
                                    if (expiresAt >= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                                            + Utils.AUTH_TOKEN_EXPIRATION_BUFFER_IN_SECS) {
                                        expired = false;
                                    }
                                }
                                if (!expired) {
                                    // A still-valid entry ends the run here: nothing is written
                                    // and no listener is called.
                                    return;
                                }
                            }
                            result = installations.a(entry);
                        } else {
                            result = installations.e(entry);
                        }
                    } catch (FirebaseInstallationsException ex) {
                        // On that exception, persisting is skipped and control goes straight to the
                        // listener loop with that error.
                        error = ex;
                        break failed;
                    }
                    // Writes the new entry back under the same two locks used for the read.
                    synchronized (lock) {
                        final c7.g_2 app = installations.a;
                        app.a();
                        final y0_2 fileLock = y0_2.l(app.a);
                        try {
                            installations.c.t(result);
                        } finally {
                            if (fileLock != null) {
                                fileLock.u();
                            }
                        }
                    }
                    synchronized (installations) {
                        if (installations.k.size() != 0 && !entry.a.equals(result.a)) {
                            final Iterator iter = installations.k.iterator();
                            if (iter.hasNext()) {
                                e2_2.w(iter.next());
                                throw null;
                            }
                        }
                    }
                    // j changes only for a REGISTERED result, under the instance monitor that is
                    // also held just above.
                    if (result.b == s7.d_2.REGISTERED) {
                        final String fid = result.a;
                        synchronized (installations) {
                            installations.j = fid;
                        }
                    }
                    final s7.d_2 resultStatus = result.b;
                    // REGISTER_ERROR maps to UNAVAILABLE, and NOT_GENERATED and ATTEMPT_MIGRATION
                    // map to the IOException below. Any other status goes to f and the listeners
                    // are skipped.
                    if (resultStatus == registerError) {
                        error = new FirebaseInstallationsException("Firebase Installations Service is unavailable.",
                                FirebaseInstallationsException.Status.UNAVAILABLE);
                    } else {
                        if (resultStatus != s7.d_2.NOT_GENERATED
                                && resultStatus != s7.d_2.ATTEMPT_MIGRATION) {
                            installations.f(result);
                            return;
                        }
                        error = new IOException(
                                "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                    }
                }
                // Each listener is given the error; those that are done are dropped.
                synchronized (installations.g) {
                    for (final Iterator<StateListener> it = installations.l.iterator(); it.hasNext(); ) {
                        if (it.next().onException(error)) {
                            it.remove();
                        }
                    }
                }
                return;
            }
        }
    }
}
