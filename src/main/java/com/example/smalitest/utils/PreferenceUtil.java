/*
 * Static helpers that read and write single String, long and boolean values in a private
 * SharedPreferences file named by the caller. Every method catches any Throwable. On failure,
 * reads fall back to the supplied default and writes do nothing, so no error ever reaches the
 * caller.
 */
package com.example.smalitest.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {


    /**
     * Shared file name for callers; the helpers themselves take the file name as prefName.
     */
    public static final String FILE_NAME = "config_info";

    public static String getPrefAsString(Context context, String prefName, String key, String defaultVal) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // Returns defaultVal when the key is absent; a key stored under another type throws
            // ClassCastException, which the catch turns into defaultVal.
            return preferences.getString(key, defaultVal);
        } catch (Throwable throwable) {
            return defaultVal;
        }
    }

    public static long getPrefAsLong(Context context, String prefName, String key, long defaultVal) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // A value stored as an int rather than a long also throws ClassCastException and so
            // yields defaultVal.
            return preferences.getLong(key, defaultVal);
        } catch (Throwable throwable) {
            return defaultVal;
        }
    }

    public static boolean getPrefAsBoolean(Context context, String prefName, String key, boolean defaultVal) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            return preferences.getBoolean(key, defaultVal);
        } catch (Throwable throwable) {
            return defaultVal;
        }
    }

    public static void savePref(Context context, String prefName, String key, String value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // commit() writes synchronously and its boolean result is dropped, so the caller
            // cannot tell whether the write reached disk.
            preferences.edit().putString(key, value).commit();
        } catch (Throwable throwable) {
        }
    }

    public static void savePref(Context context, String prefName, String key, long value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            preferences.edit().putLong(key, value).commit();
        } catch (Throwable throwable) {
        }
    }

    public static void savePref(Context context, String prefName, String key, boolean value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            preferences.edit().putBoolean(key, value).commit();
        } catch (Throwable throwable) {

        }
    }
}
