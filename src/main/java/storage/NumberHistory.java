package storage;

import android.content.Context;

/**
 * The numbers used by the number tool, newest first, kept comma-terminated in prefs
 * {@code MAhidebluetick} under {@code SolvoRix}.
 */
public final class NumberHistory {

    private NumberHistory() {
    }

    /** The stored numbers; at least one element, {@code [""]} when nothing is stored. */
    public static String[] read(Context context) {
        // split drops trailing empty strings, so the terminating comma adds no empty last element.
        return context.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE).getString("SolvoRix", "").split(",");
    }
}
