package app.actions;

import app.analytics.ActivityCallbackBridge;
import app.ui.StatusBinding;

import dao.ChatDao;

/**
 * Background task of the single chat screen's Delete: removes every chat of one sender in one app,
 * then tells the callback that the work is done (it clears the view model's loading flag).
 */
public final class DeleteSenderChatsTask implements Runnable {
    public final StatusBinding repository;
    public final String appName;
    public final int senderId;
    public final ActivityCallbackBridge callback;

    public DeleteSenderChatsTask(StatusBinding repository, String appName, int senderId, ActivityCallbackBridge callback) {
        this.repository = repository;
        this.appName = appName;
        this.senderId = senderId;
        this.callback = callback;
    }

    /**
     * Must run off the main thread, because Room refuses database work there by default.
     */
    @Override
    public final void run() {
        ((ChatDao) repository.third).deleteSenderChats(appName, senderId);
        // Runs only after the delete has returned, so anyone notified finds the rows already gone.
        callback.onFinished();
    }
}
