package com.belvalin.pointapp.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvalin.pointapp.database.bean.NotificationMsgStatusBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFICATION_STATUS".
 */
public class NotificationMsgStatusBeanDao extends AbstractDao<NotificationMsgStatusBean, Long> {

    public static final String TABLENAME = "NOTIFICATION_STATUS";

    /**
     * Properties of entity NotificationMsgStatusBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NotificationId = new Property(1, String.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property MemberNo = new Property(2, String.class, "memberNo", false, "MEMBER_NO");
        public final static Property Cid = new Property(3, int.class, "cid", false, "CID");
    }

    public NotificationMsgStatusBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTIFICATION_ID\" TEXT," + // 1: notificationId
                "\"MEMBER_NO\" TEXT," + // 2: memberNo
                "\"CID\" INTEGER NOT NULL );"); // 3: cid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationMsgStatusBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String notificationId = entity.getNotificationId();
        if (notificationId != null) {
            stmt.bindString(2, notificationId);
        }

        String memberNo = entity.getMemberNo();
        if (memberNo != null) {
            stmt.bindString(3, memberNo);
        }
        stmt.bindLong(4, entity.getCid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationMsgStatusBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String notificationId = entity.getNotificationId();
        if (notificationId != null) {
            stmt.bindString(2, notificationId);
        }

        String memberNo = entity.getMemberNo();
        if (memberNo != null) {
            stmt.bindString(3, memberNo);
        }
        stmt.bindLong(4, entity.getCid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NotificationMsgStatusBean readEntity(Cursor cursor, int offset) {
        NotificationMsgStatusBean entity = new NotificationMsgStatusBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotificationMsgStatusBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotificationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemberNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCid(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(NotificationMsgStatusBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotificationMsgStatusBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationMsgStatusBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
