package com.zenrolio.hidebluetick.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat store of the older version (SQLite): chats by title with the time of their last
 * notification, and their messages, each kept apart for WhatsApp (source 0) and the other selected
 * apps (source 1). The listener writes it; the single-chat screen reads and erases a chat by title.
 */
public class ChatDatabase extends SQLiteOpenHelper {
    /**
     * Both tables store this source value, and a chat and its messages share it.
     */
    private static final int WHATSAPP = 0;
    private static final int OTHER_APP = 1;

    public ChatDatabase(Context context) {
        // This is version 1 and onUpgrade is empty, so raising the version leaves the tables as
        // they are.
        super(context, "chat_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // title has no UNIQUE constraint, so adding a title twice stores two rows. updateChatTime
        // and removeChat then act on both.
        db.execSQL("CREATE TABLE chats (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, source INTEGER, time TEXT)");
        // messages are tied to chats only by title and source, not by key.
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, source INTEGER, text TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean containsWhatsAppChat(String title) {
        return containsChat(title, WHATSAPP);
    }

    public void addWhatsAppChat(String title, String time) {
        addChat(title, time, WHATSAPP);
    }

    /**
     * The arguments are time, then title, the reverse of addWhatsAppChat.
     */
    public void updateWhatsAppChatTime(String time, String title) {
        updateChatTime(time, title, WHATSAPP);
    }

    public String getLastWhatsAppMessage(String title) {
        return getLastMessage(title, WHATSAPP);
    }

    public void addWhatsAppMessage(String title, String text) {
        addMessage(title, text, WHATSAPP);
    }

    public boolean containsOtherAppChat(String title) {
        return containsChat(title, OTHER_APP);
    }

    public void addOtherAppChat(String title, String time) {
        addChat(title, time, OTHER_APP);
    }

    public void updateOtherAppChatTime(String time, String title) {
        updateChatTime(time, title, OTHER_APP);
    }

    public String getLastOtherAppMessage(String title) {
        return getLastMessage(title, OTHER_APP);
    }

    public void addOtherAppMessage(String title, String text) {
        addMessage(title, text, OTHER_APP);
    }

    /** The messages of a chat, oldest first. */
    public List<ChatMessage> getMessages(String title) {
        List<ChatMessage> messages = new ArrayList<>();
        // This filters by title only, so messages of both sources under one title come back
        // together. AUTOINCREMENT ids give insertion order.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT text, time FROM messages WHERE title = ? ORDER BY id", new String[]{title})) {
            while (c.moveToNext()) {
                messages.add(new ChatMessage(c.getString(0), c.getString(1)));
            }
        }
        return messages;
    }

    public void clearMessages(String title) {
        // This deletes messages of both sources for the title.
        getWritableDatabase().delete("messages", "title = ?", new String[]{title});
    }

    public void removeChat(String title) {
        // This deletes the chat rows of both sources for the title.
        getWritableDatabase().delete("chats", "title = ?", new String[]{title});
    }

    private boolean containsChat(String title, int source) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id FROM chats WHERE title = ? AND source = ?", new String[]{title, String.valueOf(source)})) {
            // This is true when at least one row matches.
            return c.moveToFirst();
        }
    }

    private void addChat(String title, String time, int source) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("source", source);
        values.put("time", time);
        getWritableDatabase().insert("chats", null, values);
    }

    private void updateChatTime(String time, String title, int source) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        getWritableDatabase().update("chats", values, "title = ? AND source = ?", new String[]{title, String.valueOf(source)});
    }

    /** The text of the newest message of a chat, or null. */
    private String getLastMessage(String title, int source) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT text FROM messages WHERE title = ? AND source = ? ORDER BY id DESC LIMIT 1", new String[]{title, String.valueOf(source)})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void addMessage(String title, String text, int source) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("source", source);
        values.put("text", text);
        // The time is taken at insert, not from the notification. Locale.US keeps the fixed-width
        // digits that ChatListAdapter cuts by position.
        values.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
        getWritableDatabase().insert("messages", null, values);
    }
}
