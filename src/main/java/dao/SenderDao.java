package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.SenderInfo;

/**
 * Access to the senders table, used the same way as {@link AppDao}.
 */
public final class SenderDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SenderInfo> insertAdapter;

    public SenderDao(RoomDatabase database, int kind) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SenderInfo>(database) {
            @Override
            protected String createQuery() {
                // A senderId of 0 becomes NULL, so SQLite assigns the key. A taken nonzero id
                // aborts the insert.
                return "INSERT OR ABORT INTO `senders` (`senderId`,`appName`,`senderName`,`iconPath`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SenderInfo sender) {
                statement.bindLong(1, sender.senderId);
                // A null appName, name or path is bound as SQL NULL by bindText.
                ChatDao.bindText(statement, 2, sender.appName);
                ChatDao.bindText(statement, 3, sender.senderName);
                ChatDao.bindText(statement, 4, sender.iconPath);
            }
        };
    }
}
