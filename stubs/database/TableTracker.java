/*
 * Stand-in for Room's InvalidationTracker table tracker (a library internal).
 */
package database;

/**
 * Which observed tables have triggers ({@code flags}, one per table) and whether they must be
 * synced again (ActionRunnable kind 9 clears them before the database closes).
 */
public class TableTracker {
    public boolean[] flags;
    public boolean needsSync;
}
