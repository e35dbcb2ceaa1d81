package app.chat;

import android.content.DialogInterface;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.StatusBinding;
import app.ui2.DispatchListener;


/**
 * Click listener for native Android dialogs.
 * Kind 0 cancels the pending scheduled task of the {@link ChatViewModel};
 * any other kind starts the repository task for the stored id on a background thread.
 */
public final class DeleteChatClickListener implements DialogInterface.OnClickListener {
    /**
     * data.tertiary must be a ChatViewModel and data.primary a String id, or the casts fail.
     */
    public final StatusBinding data;
    public final int kind;

    public DeleteChatClickListener(StatusBinding data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default: {
                var owner = ((ChatViewModel) data.third).viewModel;
                String id = (String) data.first;

                // Loading is raised before the task is queued, so it is set even if the task
                // fails.
                owner.loading.postValue(true);
                DispatchListener listener = new DispatchListener(6, owner);
                StatusBinding statusBinding =
                        owner.repository;
                statusBinding.getClass();
                // The repository task runs off the calling thread, so onClick returns at once; the
                // executor is shut down once the task ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new DeleteAppChatsTask(
                        statusBinding, id, listener, 25));
                executor.shutdown();
                break;
            }

            case 0: {
                var scheduledFuture = ((ChatViewModel) data.third).scheduledTask;
                if (scheduledFuture != null) {
                    // cancel(true) may interrupt the task while it is running.
                    scheduledFuture.cancel(true);
                }
                break;
            }
        }
    }
}
