/*
 * Reacts to the buttons of the delete-all dialog that ActionRunnable kind 3 builds. Cancel cancels
 * the task SettingsNavListener scheduled, if any, and dismisses. Any other action dismisses the
 * dialog, asks the view model to delete all chats and finishes the settings screen.
 */
package app.actions;

import android.content.DialogInterface;

import com.zenrolio.hidebluetick.SettingsActivity;

/*
 * Buttons of the delete-all dialog: 0 cancels the pending task, others delete
 * all chats and close the settings screen.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                // scheduledTask is the future SettingsNavListener stored when it scheduled this
                // dialog. It is null if none was scheduled.
                if (activity.scheduledTask != null) {
                    activity.scheduledTask.cancel(true);
                }
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                // The dialog is dismissed before the activity finishes, so it is no longer showing
                // when the screen closes.
                activity.viewModel.deleteAll();
                activity.finish();
                return;
            }
        }
    }
}
