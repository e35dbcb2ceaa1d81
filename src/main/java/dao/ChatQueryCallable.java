package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import notifications.ChatNotification;

/**
 * Reads one chat query into ChatNotification rows each time its LiveData refreshes. Kind 0 is the
 * message list of one sender, 1 a per-app page and 2 the overview; all map the same columns, and a
 * column the query does not select keeps its default.
 */
public final class ChatQueryCallable implements Callable<List<ChatNotification>> {
    public final ChatDao dao;
    public final RoomSQLiteQuery query;

    public ChatQueryCallable(ChatDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<ChatNotification> call() {
        Cursor cursor = dao.database.query(query);
        try {
            // The list is sized to the result, and rows are added in the query's order.
            List<ChatNotification> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatNotification row = new ChatNotification();
                row.senderId = getInt(cursor, "senderId");
                row.appName = getString(cursor, "appName");
                row.message = getString(cursor, "message");
                // In the message list readOrUnread is a 0 or 1 flag. In the overview it holds a
                // count.
                row.unreadCount = getInt(cursor, "readOrUnread");
                row.messageType = getInt(cursor, "chatType");
                row.timestamp = getString(cursor, "time");
                row.senderName = getString(cursor, "senderName");
                row.senderIcon = getString(cursor, "senderIconPath");
                row.appIcon = getString(cursor, "appIconPath");
                rows.add(row);
            }
            return rows;
        } finally {
            // The cursor is closed even when reading throws. The pooled query stays held until
            // finalize.
            cursor.close();
        }
    }

    private static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column reads as 0. A NULL value also reads as 0 through getInt.
        return index < 0 ? 0 : cursor.getInt(index);
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Both a missing column and a NULL value give null.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * The pooled query goes back to Room once the LiveData holding this callable is collected.
     */
    @Override
    protected void finalize() {
        query.release();
    }
}
