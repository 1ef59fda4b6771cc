/*
 * Hands out one cached accessor per preference file name, each wrapping a SecuritySharedPreference
 * and one editor created with it. Writes are chained puts staged on that editor and saved by
 * commit or clear, while reads go straight to the preferences. A typical call is get() for the
 * default file, a few puts, then commit().
 */
package jp.co.calsazo.common.database.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.WeakHashMap;

import jp.co.calsazo.common.BaseApplication;

public final class PreferenceManager {

    private static final String DEFAULT_FILE = "preference";

    /**
     * The size check runs before a new entry is added, so the cache can reach 11 entries; the next
     * call of any kind then clears it and rebuilds the instance it asked for.
     */
    private static final int MAX_MAP_SIZE = 10;

    /**
     * Keys are held weakly, so an entry can drop out once its file-name string is no longer
     * referenced elsewhere; get then builds a fresh instance for that file.
     */
    private static WeakHashMap<String, PreferenceManager> sPreferenceManagerWeakHashMap = null;
    private final SecuritySharedPreference mPreferences;
    /**
     * One editor per instance, shared by every caller holding this instance, so puts staged by one
     * caller are saved by another caller's commit.
     */
    private final SharedPreferences.Editor mEditor;

    private PreferenceManager(String file) {
        BaseApplication application = BaseApplication.getInstance();
        mPreferences = new SecuritySharedPreference(
                application,
                file, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public static synchronized PreferenceManager get() {
        return get(DEFAULT_FILE);
    }

    public static synchronized PreferenceManager get(String file) {

        if (null == sPreferenceManagerWeakHashMap) {
            sPreferenceManagerWeakHashMap = new WeakHashMap<>();
        }

        if (sPreferenceManagerWeakHashMap.size() > MAX_MAP_SIZE) {
            sPreferenceManagerWeakHashMap.clear();
        }

        // A missing key and an entry whose value is gone both lead to a new instance; the file
        // parameter keeps the key reachable until the return below reads it back.
        if (null == sPreferenceManagerWeakHashMap.get(file) || !sPreferenceManagerWeakHashMap.containsKey(file)) {
            PreferenceManager preferenceManager = new PreferenceManager(file);
            sPreferenceManagerWeakHashMap.put(file, preferenceManager);
        }
        return sPreferenceManagerWeakHashMap.get(file);
    }

    /**
     * Only stages the value on the shared editor; it is saved when commit() or clear() runs.
     */
    public PreferenceManager put(String key, String value) {
        mEditor.putString(key, value);
        return this;
    }

    public PreferenceManager put(String key, long value) {
        mEditor.putLong(key, value);
        return this;
    }

    public PreferenceManager put(String key, boolean value) {
        mEditor.putBoolean(key, value);
        return this;
    }

    public PreferenceManager put(String key, int value) {
        mEditor.putInt(key, value);
        return this;
    }

    public PreferenceManager put(String key, float value) {
        mEditor.putFloat(key, value);

        return this;
    }

    public PreferenceManager remove(String key) {
        mEditor.remove(key);

        return this;
    }

    public String get(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public float get(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    /**
     * Removes every key in this file and saves at once through commit().
     */
    public void clear() {
        mEditor.clear();
        commit();
    }

    public void commit() {
        // Under the Editor contract, apply() writes in the background and reports no result, so
        // callers get no failure signal.
        mEditor.apply();
    }
}
