package com.zenrolio.hidebluetick.room;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric gives each test a new Application and data folder, but the app keeps its database in
 * ChatRoomDatabase.INSTANCE and lifecycle keeps its view-model factory, with the Application it was
 * made for, in a static field. Both are dropped so that each test opens a database of its own.
 */
public final class FreshDatabase {
    public static void reset() {
        if (ChatRoomDatabase.INSTANCE != null) {
            ChatRoomDatabase.INSTANCE.close();
            ChatRoomDatabase.INSTANCE = null;
        }
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }
}
