/*
 * Stand-in for the TreasureData analytics SDK, which no registry serves. The real client sends
 * events to a remote service that is not part of this build; this one keeps the events it is
 * handed in memory, and an upload simply hands them off (clears them) and reports success.
 * Callers get the outcome through TDCallback, with onError when the call cannot be carried out
 * (no shared instance initialised, or no database or table to put the event in).
 */
package com.treasuredata.android;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureData {

    private static TreasureData sharedInstance;

    private final Context context;
    private String defaultDatabase;
    private String defaultTable;
    private final List<Map<String, Object>> events = new ArrayList<>();

    private TreasureData(Context context) {
        this.context = context;
    }

    /** The settings below are for the remote service; nothing here talks to it. */
    public static void enableLogging() {
    }

    public static void initializeApiEndpoint(String endpoint) {
    }

    public static void initializeEncryptionKey(String key) {
    }

    public static void setSessionTimeoutMilli(long timeoutMilli) {
    }

    public static void initializeSharedInstance(Context context, String apiKey) {
        // The apiKey is ignored here, since no request is ever made, where the library uses it to
        // authenticate what it sends.
        sharedInstance = new TreasureData(context);
    }

    /** Before initializeSharedInstance, an instance whose calls report an error. */
    public static TreasureData sharedInstance() {
        return sharedInstance != null ? sharedInstance : new TreasureData(null);
    }

    public void setDefaultDatabase(String database) {
        defaultDatabase = database;
    }

    public void setDefaultTable(String table) {
        defaultTable = table;
    }

    /**
     * Adds nothing to the kept events here, where the library appends app information such as its
     * version to each event.
     */
    public void enableAutoAppendAppInformation() {
    }

    /**
     * No lifecycle events are recorded here, where the library records app open, install and
     * update events.
     */
    public void enableAppLifecycleEvent() {
    }

    /** Keeps a copy of record for database.table (the defaults stand in for null names). */
    public void addEventWithCallback(String database, String table, Map<String, Object> record, TDCallback callback) {
        if (context == null) {
            callback.onError("init_error", new IllegalStateException("TreasureData is not initialised"));
            return;
        }
        String db = database != null ? database : defaultDatabase;
        String tbl = table != null ? table : defaultTable;
        if (TextUtils.isEmpty(db) || TextUtils.isEmpty(tbl)) {
            callback.onError("invalid_param", new IllegalArgumentException("no database or table for the event"));
            return;
        }
        Map<String, Object> event = new HashMap<>(record);
        event.put("#database", db);
        event.put("#table", tbl);
        events.add(event);
        callback.onSuccess();
    }

    /** Hands off every kept event (they are dropped from memory) and reports success. */
    public void uploadEventsWithCallback(TDCallback callback) {
        if (context == null) {
            callback.onError("init_error", new IllegalStateException("TreasureData is not initialised"));
            return;
        }
        events.clear();
        callback.onSuccess();
    }
}
