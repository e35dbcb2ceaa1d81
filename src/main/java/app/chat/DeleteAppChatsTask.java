package app.chat;

import app.ui.StatusBinding;
import app.ui2.DispatchListener;
import dao.ChatDao;

/**
 * Background job of a per-app page's "delete all these chats" (kind 25): deletes the chats of the
 * app with this package name, then tells the listener it has finished.
 */
public final class DeleteAppChatsTask implements Runnable {
    public final StatusBinding repository;
    public final String packageName;
    public final DispatchListener listener;

    /**
     * Only the one delete job exists; kind is not stored.
     */
    public DeleteAppChatsTask(StatusBinding repository, String packageName, DispatchListener listener, int kind) {
        this.repository = repository;
        this.packageName = packageName;
        this.listener = listener;
    }

    /**
     * Must run off the main thread, because Room refuses database work there by default.
     */
    @Override
    public void run() {
        ((ChatDao) repository.third).deleteAppChats(packageName);
        // Called only after the delete returns, so the rows are gone when the listener runs.
        listener.onFinished();
    }
}
