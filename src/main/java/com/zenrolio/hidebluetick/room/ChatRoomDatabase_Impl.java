/*
 * Concrete Room database over three tables: apps, senders and chats. createOpenHelper wraps a
 * schema delegate in a RoomOpenHelper and keeps the configuration's open callbacks.
 * setSqliteDatabase and onDatabaseOpened store the opened connection and start invalidation
 * tracking. Each DAO getter builds its DAO lazily, only once, using double-checked locking on this
 * instance.
 */
package com.zenrolio.hidebluetick.room;

import android.content.Context;

import dao.AppDao;
import dao.ChatDao;
import dao.SenderDao;

import app.db.schema.SchemaOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.util.Objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ChatRoomDatabase_Impl extends ChatRoomDatabase {
    public volatile AppDao _appDao;

    public volatile SenderDao _senderDao;

    public volatile ChatDao _chatDao;

    public static final int version = 0;

    /**
     * The open callbacks of the configuration (Room's mCallbacks), read by SchemaOpenDelegate.
     */
    public List<RoomDatabase.Callback> callbacks;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The shadow-table and view maps are empty, followed by the observed table names.
        // Observers registered for these names are notified when writes touch them.
        return new InvalidationTracker(this, hashMap, hashMap2, "apps", "senders", "chats");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares these identity hashes with the ones stored in the database on open to
        // detect a schema mismatch.
        RoomOpenHelper callback = new RoomOpenHelper(config, new SchemaOpenDelegate(this, 1), "e28fce2e9866413eb609e6cc4173fc48", "5f03028cfcb0fbb4ed04fff509e53a63");
        // Kept in a field so the open callbacks stay reachable once the database is opened.
        callbacks = config.callbacks;
        Context context = config.context;
        Objects.requireNonNull(context, "context");
        // A null config.name yields an in-memory database, per SupportSQLiteOpenHelper.
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false));
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No automatic migrations are declared, so the list is empty whatever specs are passed.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(AppDao.class, Collections.emptyList());
        hashMap.put(SenderDao.class, Collections.emptyList());
        hashMap.put(ChatDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because deleting every row blocks.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `apps`");
            db.execSQL("DELETE FROM `senders`");
            db.execSQL("DELETE FROM `chats`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Keeps the connection that has just been opened, as Room's own delegate does.
     */
    public final void setSqliteDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // Sets up change tracking on this connection so the invalidation tracker notices writes to
        // the three tables.
        internalInitInvalidationTracker(db);
    }

    @Override
    public final AppDao appDao() {
        AppDao appDao;
        // Fast path without locking. The volatile field makes a DAO built by another thread
        // visible here.
        if (this._appDao != null) {
            return this._appDao;
        }
        // Checking again under the lock means two racing threads still build only one AppDao.
        synchronized (this) {
            if (this._appDao == null) {
                this._appDao = new AppDao(this, 0);
            }
            appDao = this._appDao;
        }
        return appDao;
    }

    @Override
    public final ChatDao chatDao() {
        ChatDao chatDao;
        if (this._chatDao != null) {
            return this._chatDao;
        }
        synchronized (this) {
            if (this._chatDao == null) {
                this._chatDao = new ChatDao(this);
            }
            chatDao = this._chatDao;
        }
        return chatDao;
    }

    @Override
    public final SenderDao senderDao() {
        SenderDao senderDao;
        if (this._senderDao != null) {
            return this._senderDao;
        }
        synchronized (this) {
            if (this._senderDao == null) {
                this._senderDao = new SenderDao(this, 0);
            }
            senderDao = this._senderDao;
        }
        return senderDao;
    }
}
