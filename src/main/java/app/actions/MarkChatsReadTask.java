package app.actions;

import app.viewmodel.MainViewModel;

import dao.ChatDao;

/**
 * Database task of the single chat screen: marks the shown sender's chats in that app as
 * read, so the chat lists stop counting them as unread. Runs off the main thread.
 */
public final class MarkChatsReadTask implements Runnable {
    public final MainViewModel viewModel;
    public final int senderId;
    public final String appName;

    public MarkChatsReadTask(MainViewModel viewModel, int senderId, String appName) {
        this.viewModel = viewModel;
        this.senderId = senderId;
        this.appName = appName;
    }

    /**
     * markRead takes the app name first and the sender id second, the reverse of this
     * constructor's order.
     */
    @Override
    public final void run() {
        ((ChatDao) viewModel.repository.third).markRead(appName, senderId);
    }
}
