/*
 * Handles the buttons of the single-chat screen by action. 0 sends a back press. Any other action
 * builds a state object from the activity, schedules ActionRunnable kind 6 on that object's
 * executor (field e) after 200 ms and stores the future in its field f. Kind 6 then shows the
 * delete-chat dialog on the main thread, and ChatDeleteDialogListener reads that same state
 * object.
 */
package app.actions;

import android.view.View;

import androidx.appcompat.widget.s_2;

import com.zenrolio.hidebluetick.SingleChatActivity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/*
 * Buttons of the single chat screen; any action other than 0 schedules the
 * delete-chat dialog.
 */
public final class SingleChatClickListener implements View.OnClickListener {

    public final int action;
    public final SingleChatActivity activity;

    public SingleChatClickListener(SingleChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Sends the back press through the dispatcher, so any registered back callbacks
                // run first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                s_2 data = new s_2(activity, activity.activity, activity.appName, activity.senderId);
                ActionRunnable task = new ActionRunnable(6, data);
                // The future is kept in data.f so the dialog's Cancel button can cancel it.
                data.f = ((ScheduledExecutorService) data.e).schedule(task, 200, TimeUnit.MILLISECONDS);
                return;
            }
        }
    }
}
