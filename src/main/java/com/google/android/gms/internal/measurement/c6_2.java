package com.google.android.gms.internal.measurement;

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
public final class c6_2 {

    private c6_2() {
    }

    /** Adds a package to the selection. */
    public static void b(Context context, String packageName) {
        List<String> packages = selection(context);
        if (!packages.contains(packageName)) {
            packages.add(packageName);
            save(context, packages);
        }
    }

    /** Removes a package from the selection. */
    public static void j(Context context, String packageName) {
        List<String> packages = selection(context);
        if (packages.remove(packageName)) {
            save(context, packages);
        }
    }

    /** Whether a package is in the selection, compared as a whole name. */
    public static boolean isSelected(Context context, String packageName) {
        return selection(context).contains(packageName);
    }

    /** Stores the all-apps switch. */
    public static void k(Context context, Boolean enabled) {
        prefs(context).edit().putBoolean("setAllActiveStatus", enabled).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MAhidebluetick", 0);
    }

    private static List<String> selection(Context context) {
        List<String> packages = new ArrayList<>(Arrays.asList(prefs(context).getString("shareValue", "").split(",")));
        packages.remove("");
        return packages;
    }

    private static void save(Context context, List<String> packages) {
        prefs(context).edit().putString("shareValue", TextUtils.join(",", packages)).apply();
    }
}
