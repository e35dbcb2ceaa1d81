/*
 * Stand-in for Firebase's FirebaseApp as the installations code holds it (a library internal).
 */
package c7;

import android.content.Context;

/**
 * The app an installation belongs to: its context {@code a}. {@code a()} checks that the app was
 * not deleted; nothing here deletes one, so the check always passes.
 */
public class g_2 {
    public final Context a;

    public g_2(Context context) {
        this.a = context;
    }

    public void a() {
    }
}
