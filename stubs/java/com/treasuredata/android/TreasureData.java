/*
 * Stand-in for the TreasureData analytics SDK, which no registry serves. The real client sends
 * events to a remote service that is not part of this build; this one keeps the events it is
 * handed in memory, and an upload simply hands them off (clears them) and reports success.
 * Callers get the outcome through TDCallback, with onError when the call cannot be carried out
 * (no shared instance initialised, or no database or table to put the event in).
 */
package com.treasuredata.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureData {

    public static final String ERROR_NOT_INITIALIZED = "init_error";
    public static final String ERROR_INVALID_PARAM = "invalid_param";

    private static final String TAG = "TreasureData";

    private static boolean loggingEnabled;
    // Settings for the remote service. They are kept as given; nothing here talks to that service.
    private static String apiEndpoint;
    private static String encryptionKey;
    private static long sessionTimeoutMilli;

    private static TreasureData sharedInstance;
    // Handed out by sharedInstance() before initializeSharedInstance; every call on it fails.
    private static TreasureData uninitializedInstance;

    private final Context context;
    private final String apiKey;
    private String defaultDatabase;
    private String defaultTable;
    private boolean autoAppendAppInformation;
    private boolean appLifecycleEventEnabled;
    private final List<Event> events = new ArrayList<>();

    private TreasureData(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    public static void enableLogging() {
        loggingEnabled = true;
    }

    public static void initializeApiEndpoint(String endpoint) {
        apiEndpoint = endpoint;
    }

    public static void initializeEncryptionKey(String key) {
        encryptionKey = key;
    }

    public static void setSessionTimeoutMilli(long timeoutMilli) {
        sessionTimeoutMilli = timeoutMilli;
    }

    public static void initializeSharedInstance(Context context, String apiKey) {
        sharedInstance = new TreasureData(context.getApplicationContext(), apiKey);
        log("shared instance initialised for " + apiEndpoint);
    }

    /**
     * @return the instance made by initializeSharedInstance, or, before that, one whose add and
     * upload calls report {@link #ERROR_NOT_INITIALIZED}
     */
    public static TreasureData sharedInstance() {
        if (sharedInstance != null) {
            return sharedInstance;
        }
        if (uninitializedInstance == null) {
            uninitializedInstance = new TreasureData(null, null);
        }
        return uninitializedInstance;
    }

    public void setDefaultDatabase(String database) {
        defaultDatabase = database;
    }

    public void setDefaultTable(String table) {
        defaultTable = table;
    }

    /**
     * Adds the app's package name and version to every event kept from now on.
     */
    public void enableAutoAppendAppInformation() {
        autoAppendAppInformation = true;
    }

    /**
     * Keeps an "app_open" event in the default database and table each time the app comes to the
     * foreground, and an "app_close" event each time it leaves it.
     */
    public void enableAppLifecycleEvent() {
        if (appLifecycleEventEnabled || !(context instanceof Application)) {
            return;
        }
        appLifecycleEventEnabled = true;
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int startedActivities;

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    keepLifecycleEvent("app_open");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    keepLifecycleEvent("app_close");
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Keeps a copy of record for database.table (the defaults stand in for null names) and reports
     * the outcome to callback.
     */
    public void addEventWithCallback(String database, String table, Map<String, Object> record, TDCallback callback) {
        if (context == null) {
            callback.onError(ERROR_NOT_INITIALIZED,
                    new IllegalStateException("TreasureData.initializeSharedInstance has not been called"));
            return;
        }
        String db = database != null ? database : defaultDatabase;
        String tbl = table != null ? table : defaultTable;
        if (TextUtils.isEmpty(db) || TextUtils.isEmpty(tbl)) {
            callback.onError(ERROR_INVALID_PARAM, new IllegalArgumentException("no database or table for the event"));
            return;
        }
        keep(db, tbl, record);
        callback.onSuccess();
    }

    /**
     * Hands off every kept event (they are dropped from memory) and reports success.
     */
    public void uploadEventsWithCallback(TDCallback callback) {
        if (context == null) {
            callback.onError(ERROR_NOT_INITIALIZED,
                    new IllegalStateException("TreasureData.initializeSharedInstance has not been called"));
            return;
        }
        int count = events.size();
        events.clear();
        log("uploaded " + count + " event(s)");
        callback.onSuccess();
    }

    private void keepLifecycleEvent(String name) {
        if (TextUtils.isEmpty(defaultDatabase) || TextUtils.isEmpty(defaultTable)) {
            return;
        }
        Map<String, Object> record = new HashMap<>();
        record.put("event", name);
        keep(defaultDatabase, defaultTable, record);
    }

    private void keep(String database, String table, Map<String, Object> record) {
        Map<String, Object> copy = new HashMap<>(record);
        if (autoAppendAppInformation) {
            copy.put("app_package", context.getPackageName());
            try {
                copy.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                // The package is this app's own, so it is always found.
            }
        }
        events.add(new Event(database, table, copy));
        log("kept event for " + database + "." + table + ": " + copy);
    }

    private static void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }

    private static class Event {
        final String database;
        final String table;
        final Map<String, Object> record;

        Event(String database, String table, Map<String, Object> record) {
            this.database = database;
            this.table = table;
            this.record = record;
        }
    }
}
