/*
 * Generic wrapper that finds a DAO inside the application's DaoSession by table name. The
 * constructor scans every DAO and keeps the one whose table name matches. The two methods then run
 * a query or an insert against that DAO.
 */
package com.belvalin.pointapp.database;

import com.belvalin.pointapp.PointApplication;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Access to one table of the app's DaoSession, chosen by its table name (e.g. "NOTIFICATION_STATUS").
 */
public class DbManager<T> {

    /**
     * Stays null when no DAO has the given table name. Both methods then throw
     * NullPointerException.
     */
    private AbstractDao<T, ?> dao;

    @SuppressWarnings("unchecked")
    public DbManager(String tableName) {
        // The loop has no break, so if several DAOs report the same name, the last one wins.
        for (AbstractDao<?, ?> candidate : PointApplication.getApplication().getDaoSession().getAllDaos()) {
            if (candidate.getTablename().equals(tableName)) {
                // The cast is unchecked. A T that does not match the table's entity type only
                // fails later, when rows are used.
                dao = (AbstractDao<T, ?>) candidate;
            }
        }
    }

    /**
     * Rows matching all the given conditions; the values are bound as query parameters.
     */
    public List<T> queryAnd(WhereCondition condition, WhereCondition... moreConditions) {
        // The conditions are combined with AND. For example, two conditions return only the rows
        // that satisfy both.
        return dao.queryBuilder().where(condition, moreConditions).list();
    }

    public void insertData(T data) {
        // Uses a plain insert, so a row whose key already exists fails instead of replacing the
        // old row.
        dao.insert(data);
    }
}
