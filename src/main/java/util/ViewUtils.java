package util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

import app.tasks.SenderIconTask;

/**
 * App helpers: the first-run scan saves each installed app's icon here.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Saves the app's launcher icon as "&lt;external cache&gt;/appIcons/&lt;package&gt;.png", the
     * path Startup.getAppIconPath gives the scan record; an unknown package saves nothing.
     */
    public static void processPackage(Context context, String packageName) {
        File dir = context.getExternalCacheDir();
        // Without external cache storage, the icon is skipped rather than written somewhere else.
        if (dir == null) {
            return;
        }
        try {
            // An unknown package throws NameNotFoundException. Nothing is saved and no error
            // reaches the caller.
            SenderIconTask.savePng(context.getPackageManager().getApplicationIcon(packageName),
                    new File(dir, "appIcons/" + packageName + ".png"));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * Stands in for the ads SDK's refresh of its debug-logging enablement after AudioPlugReceiver
     * clears it: the stand-in SDK has no such setting to read again, so the flags stay cleared.
     */
    public static void refreshDebugLogging(Context context) {
    }
}
