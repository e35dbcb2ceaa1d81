/*
 * Stand-in for Firebase Installations' CrossProcessLock (a library internal).
 */
package androidx.appcompat.widget;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * A lock shared by all processes of the app around the installation entry store (ActionRunnable
 * kind 18, app.text.TaskRunnable): {@code l(context)} takes it, {@code u()} releases it.
 */
public final class y0_2 {
    private final FileChannel channel;
    private final FileLock lock;

    private y0_2(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Locks a file in the app's files folder; returns null when the lock cannot be taken. */
    public static y0_2 l(Context context) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "installations.lock"), "rw").getChannel();
            return new y0_2(channel, channel.lock());
        } catch (IOException e) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public void u() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
