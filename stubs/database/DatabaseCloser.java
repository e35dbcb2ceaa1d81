/*
 * Stand-in for Room's AutoCloser (a library internal).
 */
package database;

import java.io.Closeable;

/**
 * State of an auto-closing database (ActionRunnable kind 9): the lock, whether it is in use, the
 * table tracker and the database to close.
 */
public class DatabaseCloser {
    public final Object lock = new Object();
    public boolean active;
    public TableTracker tracker;
    public Closeable database;
}
