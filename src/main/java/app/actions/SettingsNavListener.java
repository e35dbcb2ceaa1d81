/*
 * Sends each settings button to its own screen, with a fade transition, based on the action given
 * at construction. Action 3 schedules ActionRunnable kind 4 on the activity's scheduler after 200
 * ms. That runnable reposts the delete-all dialog to the main thread, and the returned future is
 * kept in scheduledTask so SettingsDialogListener can cancel it.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.zenrolio.hidebluetick.NotWorkingActivity;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SettingsActivity;
import com.zenrolio.hidebluetick.Startup;
import com.zenrolio.hidebluetick.SupportActivity;
import com.zenrolio.hidebluetick.blocked.BlockedActivity;

import java.util.concurrent.TimeUnit;

/*
 * Buttons of the settings screen; action 3 schedules the delete-all dialog,
 * the others open another screen.
 */
public final class SettingsNavListener implements View.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsNavListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.startActivity(new Intent(activity.getApplicationContext(), NotWorkingActivity.class));
                // The fade animations replace the default transition for this start.
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity.getApplicationContext(), Startup.class));
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing removes the settings screen from the back stack after Startup opens.
                activity.finish();
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity.getApplicationContext(), SupportActivity.class));
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
            case 3: {
                // The future is saved so the dialog's Cancel button can cancel it. A second tap
                // replaces the saved future with a new one.
                activity.scheduledTask = activity.scheduler.schedule(new ActionRunnable(4, activity), 200, TimeUnit.MILLISECONDS);
                return;
            }
            default: {
                // Every action above 3 ends here and opens BlockedActivity.
                activity.startActivity(new Intent(activity.getApplicationContext(), BlockedActivity.class));
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
        }
    }
}
