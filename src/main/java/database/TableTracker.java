package database;

/**
 * Which observed tables have triggers ({@code flags}, one per table) and whether they must be
 * synced again (ActionRunnable kind 9 clears them before the database closes).
 */
public class TableTracker {
    public final boolean[] flags;
    public boolean needsSync;

    public TableTracker(int tableCount) {
        this.flags = new boolean[tableCount];
    }
}
