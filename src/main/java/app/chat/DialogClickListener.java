package app.chat;

import android.content.DialogInterface;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import p2.h_2;

/**
 * Click listener for native Android dialogs.
 * Kind 0 cancels the pending scheduled task; any other kind asks the
 * {@link StatusViewModel}'s view model to delete all entries.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The casts require owner.w to be a ScheduledFuture or null and owner.x to be a
     * StatusViewModel.
     */
    public final h_2 owner;
    public final int kind;

    public DialogClickListener(h_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // Every kind except 0 lands here, including negatives; the clicked button is ignored.
            default: {
                ((StatusViewModel) owner.x).viewModel.deleteAll();
                break;
            }

            case 0: {
                Future scheduledFuture = (ScheduledFuture) owner.w;
                if (scheduledFuture != null) {
                    // cancel(true) may interrupt the task while it is running.
                    scheduledFuture.cancel(true);
                }
                break;
            }
        }
    }
}
