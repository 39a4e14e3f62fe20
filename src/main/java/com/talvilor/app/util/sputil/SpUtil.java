/*
 * Reads and writes single values in named private preference files. Each call looks the file up
 * again by name, so a write and its later read must pass the same file name and key.
 */
package com.talvilor.app.util.sputil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by file name and key. Absent values read as -1, null and false.
 */
public class SpUtil {

    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String fileName, String key) {
        // A stored -1 reads the same as an absent key, so callers can't tell the two apart.
        return sp(context, fileName).getInt(key, -1);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after this sees the new value.
        sp(context, fileName).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String fileName, String key) {
        return sp(context, fileName).getString(key, null);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        sp(context, fileName).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key) {
        return sp(context, fileName).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        sp(context, fileName).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key of the named file only; other files are untouched.
     */
    public static void clear(Context context, String fileName) {
        sp(context, fileName).edit().clear().apply();
    }
}
