/*
 * Stand-in for Firebase's FirebaseApp as ActionRunnable kind 18 holds it (a library internal).
 */
package platform;

import android.content.Context;

import c7.g_2;

/**
 * The app an installation belongs to, under the names ActionRunnable kind 18 uses (the same app
 * as c7.g_2).
 */
public class AppInstance extends g_2 {
    public final Context context;

    public AppInstance(Context context) {
        super(context);
        this.context = context;
    }

    public void checkNotDeleted() {
        a();
    }
}
