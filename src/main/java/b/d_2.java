package b;

import app.viewmodel.MainViewModel;

import dao.ChatDao;

/**
 * Database task of the single chat screen (kind 10): marks the shown sender's chats in that app as
 * read, so the chat lists stop counting them as unread. Runs off the main thread.
 */
public final class d_2 implements Runnable {
    public final MainViewModel viewModel;
    public final int senderId;
    public final String appName;

    public d_2(MainViewModel viewModel, int senderId, String appName, int kind) {
        this.viewModel = viewModel;
        this.senderId = senderId;
        this.appName = appName;
    }

    @Override
    public final void run() {
        ((ChatDao) viewModel.repository.third).markRead(appName, senderId);
    }
}
