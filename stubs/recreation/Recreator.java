/*
 * Stand-in for AndroidX core's ActivityRecreator reflective hooks (a library internal).
 */
package recreation;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The hooks of the reflective relaunch that ActionRunnable kind 4 tries on API 26 and 27 before a
 * plain recreate(). None of them is looked up here, so they stay null and kind 4 always takes the
 * plain recreate() path.
 */
public final class Recreator {
    public static Method relaunchMethod;
    public static Method stopMethod;
    public static Method legacyStopMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Recreator() {
    }
}
