package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import com.zenrolio.hidebluetick.room.ChatRoomDatabase;

import java.util.List;

import app.ui.StatusBinding;
import apps.SupportedApps;
import dao.ChatDao;
import dao.ChatQueryCallable;
import notifications.ChatNotification;

/**
 * The chat screens' view model: holds the repository of the three DAOs, the loading flag that is
 * true while a delete runs, and the "Other Apps" list.
 */
public class MainViewModel extends AndroidViewModel {
    public final StatusBinding repository;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Newest chat of each sender whose app has no tab of its own, newest first.
     */
    public final LiveData<List<ChatNotification>> chats;

    public MainViewModel(Application application) {
        super(application);
        repository = new StatusBinding(application);
        ChatDao chatDao = (ChatDao) repository.third;
        // The queries bind index 1 of each tab app array as appPackageName. Those five apps have
        // tabs of their own and are left out of Other Apps.
        String[] tabPackages = {SupportedApps.firstTabApp[1], SupportedApps.secondTabApp[1],
                SupportedApps.thirdTabApp[1], SupportedApps.fourthTabApp[1], SupportedApps.fifthTabApp[1]};
        // readOrUnread here is the sender's unread count, not a flag: a sender with 3 unread chats
        // shows 3. The five ? marks must match the count passed to acquire.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT c.chatId, c.senderId, c.appName, c.message, (SELECT COUNT(*) FROM Chats WHERE senderId = c.senderId AND readOrUnread = 0) AS readOrUnread, c.chatType, c.time, s.senderName, s.iconPath AS senderIconPath, a.appIconPath AS appIconPath FROM Chats c INNER JOIN Senders s ON c.senderId = s.senderId INNER JOIN Apps a ON c.appName = a.appName INNER JOIN (   SELECT MAX(time) AS maxTime, senderId    FROM Chats    GROUP BY senderId) m ON c.senderId = m.senderId AND c.time = m.maxTime WHERE a.appPackageName NOT IN (?,?,?,?,?) GROUP BY c.senderId ORDER BY c.time DESC",
                tabPackages.length);
        for (int i = 0; i < tabPackages.length; i++) {
            // SQLite bind indexes start at 1.
            query.bindString(i + 1, tabPackages[i]);
        }
        // Re-runs the query whenever Chats, Senders or Apps changes; false means it does not run
        // inside a transaction.
        chats = chatDao.database.getInvalidationTracker().createLiveData(new String[]{"Chats", "Senders", "Apps"}, false,
                new ChatQueryCallable(chatDao, query, 2));
    }

    /**
     * Deletes every stored chat in the background; loading is true until it is done.
     */
    public void deleteAll() {
        // postValue works from any thread. If true and false are both posted before the main
        // thread runs, only false is delivered.
        loading.postValue(Boolean.TRUE);
        ChatRoomDatabase.databaseWriteExecutor.execute(() -> {
            ((ChatDao) repository.third).deleteAll();
            // Posted only after deleteAll has returned.
            loading.postValue(Boolean.FALSE);
        });
    }
}
