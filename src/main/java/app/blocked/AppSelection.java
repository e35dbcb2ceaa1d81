package app.blocked;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The blocked-apps selection in prefs {@code MAhidebluetick}: {@code shareValue} holds the chosen
 * packages, comma-separated (the notification capture keeps a package it contains), and
 * {@code setAllActiveStatus} the all-apps switch.
 */
public final class AppSelection {

    private AppSelection() {
    }

    /** Adds a package to the selection. */
    public static void add(Context context, String packageName) {
        List<String> packages = selection(context);
        // Keeps names unique, so adding a package twice stores it once.
        if (!packages.contains(packageName)) {
            packages.add(packageName);
            save(context, packages);
        }
    }

    /** Removes a package from the selection. */
    public static void remove(Context context, String packageName) {
        List<String> packages = selection(context);
        // Writes only when something was actually removed.
        if (packages.remove(packageName)) {
            save(context, packages);
        }
    }

    /** Whether a package is in the selection, compared as a whole name. */
    public static boolean isSelected(Context context, String packageName) {
        // Whole-name match: "com.ab" in the list does not select "com.a".
        return selection(context).contains(packageName);
    }

    /** Stores the all-apps switch. */
    public static void setAllActive(Context context, Boolean enabled) {
        // enabled is unboxed here, so null throws NullPointerException.
        prefs(context).edit().putBoolean("setAllActiveStatus", enabled).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);
    }

    private static List<String> selection(Context context) {
        // The ArrayList copy is needed because Arrays.asList is fixed-size and add or remove on it
        // would throw. "a,b" splits into [a, b].
        List<String> packages = new ArrayList<>(Arrays.asList(prefs(context).getString("shareValue", "").split(",")));
        // A blank value splits into [""]; this drops that one entry.
        packages.remove("");
        return packages;
    }

    private static void save(Context context, List<String> packages) {
        // Package names contain no commas, so joining and splitting give back the same list.
        prefs(context).edit().putString("shareValue", TextUtils.join(",", packages)).apply();
    }
}
