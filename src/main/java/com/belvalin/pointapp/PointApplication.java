/*
 * Sets up app-wide services when the process starts: a greenDAO session over a local SQLite file
 * named point.db, the Treasure Data analytics client, and the shared environment settings taken
 * from the build config. onCreate runs these in that order and keeps a static reference to the
 * instance, which other code reaches through getApplication, along with the DAO session.
 */
package com.belvalin.pointapp;

import com.belvalin.pointapp.database.dao.DaoMaster;
import com.belvalin.pointapp.database.dao.DaoSession;
import com.treasuredata.android.TreasureData;

import jp.co.calsazo.common.BaseApplication;
import jp.co.calsazo.common.utils.EnvironmentUtils;

import org.greenrobot.greendao.database.Database;

public class PointApplication extends BaseApplication {

    private static PointApplication pointApplication;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this assignment runs, getApplication returns null.
        pointApplication = this;
        initGreenDao();
        initTreasureData();

        EnvironmentUtils.updateEnvironment(BuildConfig.TYPE, BuildConfig.BASIC_USER, BuildConfig.BASIC_PASS);
    }

    public void initTreasureData() {
        TreasureData.enableLogging();

        // Endpoint, encryption key and session timeout are set through static calls ahead of
        // initializeSharedInstance, and the per-instance settings on sharedInstance follow it.
        TreasureData.initializeApiEndpoint("http://tokyo.in.treasuredata.com/");
        TreasureData.initializeEncryptionKey("RANDOM_STRING_TO_ENCRYPT_DATA");

        // Set the session timeout period
        TreasureData.setSessionTimeoutMilli(30000L);
        TreasureData.initializeSharedInstance(this, getResources().getString(R.string.api_key_treasure_data));
        TreasureData.sharedInstance().setDefaultDatabase("tokyu_plaza_db");
        TreasureData.sharedInstance().setDefaultTable("tokyu_plaza_applog_android");
        TreasureData.sharedInstance().enableAutoAppendAppInformation();
        TreasureData.sharedInstance().enableAppLifecycleEvent();
    }

    public static PointApplication getApplication() {
        return pointApplication;
    }

    private void initGreenDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "point.db");
        Database db = helper.getWritableDb();
        // The session is built once here and reused; getDaoSession returns null if called before
        // onCreate.
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return this.daoSession;
    }
}
