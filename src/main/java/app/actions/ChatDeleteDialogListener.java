/*
 * Reacts to the buttons of the dialog that ActionRunnable kind 5 builds, with the host object as
 * shared state. Action 0 cancels the ScheduledFuture that SingleChatClickListener stored in
 * host.f. Any other action turns on the view model's loading flag, hands the delete to a
 * background thread and closes the chat screen.
 */
package app.actions;

import android.content.DialogInterface;

import androidx.appcompat.widget.s_2;

import com.zenrolio.hidebluetick.SingleChatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import app.analytics.ActivityCallbackBridge;
import app.ui.StatusBinding;
import app.viewmodel.MainViewModel;

/*
 * Buttons of the delete-chat dialog: 0 cancels the pending task, others delete
 * the chat in the background and close the chat screen.
 */
public final class ChatDeleteDialogListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch: 0 for Cancel, 1 for Yes.
     */
    public final int action;
    public final s_2 host;

    public ChatDeleteDialogListener(s_2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                // A null check skips the cancel when no future was stored.
                Future future = (ScheduledFuture) host.f;
                if (future != null) {
                    future.cancel(true);
                }
                return;
            }
            default: {
                MainViewModel notiStore = ((SingleChatActivity) host.g_3).viewModel;
                String senderName = (String) host.d;
                int position = host.b;
                // postValue can be called from any thread. Observers see the true value later on
                // the main thread.
                notiStore.loading.postValue(Boolean.TRUE);
                ActivityCallbackBridge cb = new ActivityCallbackBridge(notiStore);
                StatusBinding binding = notiStore.repository;
                // Each delete makes its own single-thread executor, shut down once its task ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The task gets the repository, sender name, position and a callback bridge that
                // wraps the view model.
                executor.execute(new DeleteSenderChatsTask(binding, senderName, position, cb));
                executor.shutdown();
                ((SingleChatActivity) host.g_3).finish();
                return;
            }
        }
    }
}
