/*
 * Room database declaration exposing DAOs for apps, senders and chats. It has a volatile static
 * instance slot and a static fixed pool of four threads that callers share for database work.
 */
package com.zenrolio.hidebluetick.room;

import dao.AppDao;
import dao.ChatDao;
import dao.SenderDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.RoomDatabase;

public abstract class ChatRoomDatabase extends RoomDatabase {
    public static volatile ChatRoomDatabase INSTANCE;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);
    public abstract ChatDao chatDao();

    public abstract SenderDao senderDao();

    public abstract AppDao appDao();
}
