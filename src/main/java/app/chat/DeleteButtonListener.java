package app.chat;

import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.actions.ActionRunnable;
import app.chat.ChatViewModel;
import app.chat.StatusViewModel;
import app.ui.StatusBinding;
import p2.h_2;

/**
 * Delete buttons of the chat tabs. The confirm dialog is shown 200 ms after the tap; the kept
 * future lets Cancel drop a dialog that is not shown yet. Kind 9: the All page (delete every
 * chat); kind 10: a per-app page (delete that app's chats).
 */
public final class DeleteButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object page;

    public DeleteButtonListener(int kind, Object page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 9 takes the per-app branch.
        if (kind == 9) {
            StatusViewModel all = (StatusViewModel) page;
            h_2 holder = new h_2(all.context, all);
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            holder.w = scheduler.schedule(new ActionRunnable(12, holder), 200, TimeUnit.MILLISECONDS);
            // Already scheduled work still runs after shutdown; the thread ends with it.
            scheduler.shutdown();
        } else {
            ChatViewModel app = (ChatViewModel) page;
            // Uses the page's shared executor. A second tap within 200 ms replaces scheduledTask,
            // so only the newest dialog can be cancelled.
            app.scheduledTask = app.executor.schedule(new ActionRunnable(14,
                    new StatusBinding(app, app.context, app.appPackageName)), 200, TimeUnit.MILLISECONDS);
        }
    }
}
