/*
 * Static helpers over the shared PreferenceManager for string, boolean, int and long values. Each
 * save writes one key and commits at once. Each getter returns a fixed fallback when the key is
 * missing: "" for strings, false for booleans unless a fallback is passed, 0 for ints and 0L for
 * longs. The other classes share keys such as "uuid", "token", "member_num" and "push_id" through
 * these helpers.
 */
package com.belvalin.pointapp.preference;

import jp.co.calsazo.common.database.preference.PreferenceManager;

public class PointPreference {
    public static void save(String key, String value) {
        PreferenceManager.get().put(key, value).commit();
    }

    public static void save(String key, boolean value) {
        PreferenceManager.get().put(key, value).commit();
    }

    public static void save(String key, int value) {
        PreferenceManager.get().put(key, value).commit();
    }

    public static void save(String key, long value) {
        PreferenceManager.get().put(key, value).commit();
    }

    public static String getString(String key) {
        return PreferenceManager.get().get(key, "");
    }

    public static boolean getBoolean(String key) {
        return PreferenceManager.get().get(key, false);
    }

    /**
     * The caller picks the fallback, as getLaunchFirstStatus does with true.
     */
    public static boolean getBoolean(String key, boolean value) {
        return PreferenceManager.get().get(key, value);
    }

    public static int getInt(String key) {
        return PreferenceManager.get().get(key, 0);
    }

    public static long getLong(String key) {
        return PreferenceManager.get().get(key, 0L);
    }
}
