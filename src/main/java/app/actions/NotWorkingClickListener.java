/*
 * Turns each button of the help screen into a system settings screen or the support screen, chosen
 * by the action given at construction.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.widget.Toast;

import com.zenrolio.hidebluetick.NotWorkingActivity;
import com.zenrolio.hidebluetick.SupportActivity;

/*
 * Buttons of the not-working help screen that open system settings or support.
 */
public final class NotWorkingClickListener implements View.OnClickListener {

    public final int action;
    public final NotWorkingActivity activity;

    public NotWorkingClickListener(NotWorkingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Context context = activity.getApplicationContext();
                try {
                    Intent intent = new Intent();
                    String packageName = context.getPackageName();
                    // "power" is the name of Context.POWER_SERVICE. If no PowerManager is
                    // returned, the click does nothing.
                    PowerManager pm = (PowerManager) context.getSystemService("power");
                    if (pm != null) {
                        // The system request is started only while the app is still optimized.
                        // Otherwise a toast says optimization is already off.
                        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                            intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because
                            // the start goes through the application context, not an Activity.
                            intent.setFlags(0x10000000);
                            intent.setData(Uri.parse("package:" + packageName));
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Ok Battery Optimization for this app", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 1: {
                Context context = activity.getApplicationContext();
                // Opens the list of all installed apps. The application context again needs the
                // new-task flag.
                Intent intent = new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS");
                intent.setFlags(0x10000000);
                context.startActivity(intent);
                return;
            }
            case 2: {
                Context context = activity.getApplicationContext();
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.setFlags(0x10000000);
                    // Names this package so the settings screen can point at this app's listener
                    // entry.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    context.startActivity(intent);
                    throw new Exception();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                // This start goes through the Activity itself, so no new-task flag is needed.
                activity.startActivity(new Intent(activity.getApplicationContext(), SupportActivity.class));
                return;
        }
    }
}
