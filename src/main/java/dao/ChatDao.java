package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ChatInfo;

/**
 * Access to the chats table. Lists are read through {@link ChatQueryCallable}; the writes below
 * must run off the main thread, and each commits in its own transaction, after which Room
 * refreshes the open lists.
 */
public final class ChatDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChatInfo> insertAdapter;

    public ChatDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ChatInfo>(database) {
            @Override
            protected String createQuery() {
                // A chatId of 0 becomes NULL, so SQLite assigns the key. A nonzero chatId already
                // taken aborts the insert.
                return "INSERT OR ABORT INTO `chats` (`chatId`,`senderId`,`appName`,`message`,`readOrUnread`,`chatType`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ChatInfo chat) {
                statement.bindLong(1, chat.chatId);
                statement.bindLong(2, chat.senderId);
                bindText(statement, 3, chat.appName);
                bindText(statement, 4, chat.message);
                // status goes to readOrUnread and type to chatType; the column names differ from
                // the field names.
                statement.bindLong(5, chat.status);
                statement.bindLong(6, chat.type);
                bindText(statement, 7, chat.time);
            }
        };
    }

    /**
     * Deletes every chat of one sender in one app.
     */
    public void deleteSenderChats(String appName, int senderId) {
        update("DELETE FROM chats WHERE appName = ? AND senderId = ?", appName, senderId);
    }

    /**
     * Deletes the chats of every app stored under this package name.
     */
    public void deleteAppChats(String packageName) {
        // Chats are matched through the apps table, so chats whose appName has no apps row are
        // kept.
        update("DELETE FROM chats WHERE appName IN (SELECT appName FROM apps WHERE appPackageName = ?)", packageName);
    }

    /**
     * Marks every chat of one sender in one app as read (readOrUnread = 1).
     */
    public void markRead(String appName, int senderId) {
        update("UPDATE chats SET readOrUnread = 1 WHERE appName = ? AND senderId = ?", appName, senderId);
    }

    public void deleteAll() {
        update("DELETE FROM chats");
    }

    /**
     * Runs one statement with its String and Integer arguments in a transaction.
     */
    private void update(String sql, Object... args) {
        // This throws on the main thread, before any statement is compiled.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            // Only Integer and String arguments are handled. Any other type fails the String cast.
            if (args[i] instanceof Integer) {
                statement.bindLong(i + 1, (Integer) args[i]);
            } else {
                bindText(statement, i + 1, (String) args[i]);
            }
        }
        // The transaction starts after binding, so a bind failure leaves no transaction open.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this call endTransaction rolls back, so a throwing executeUpdateDelete
            // changes nothing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    static void bindText(SupportSQLiteProgram statement, int index, String value) {
        // bindString does not take null, so a null value is bound as SQL NULL.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
