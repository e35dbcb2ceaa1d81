/*
 * Stand-in for Firebase Installations' PersistedInstallation store (a library internal).
 */
package com.google.android.gms.internal.measurement;

import entries.InstallationEntry;

import s7.b_2;
import s7.d_2;

/**
 * The installation entry store read and written by ActionRunnable kind 18 and app.text.TaskRunnable:
 * {@code x()} reads the entry (a new one is NOT_GENERATED), {@code t(entry)} replaces it. The entry
 * is kept in memory.
 */
public final class u4_2 {
    private b_2 entry = new b_2(null, d_2.NOT_GENERATED, null, 0L, 0L);

    public synchronized b_2 x() {
        return entry;
    }

    public synchronized void t(InstallationEntry entry) {
        this.entry = (b_2) entry;
    }
}
