package com.belvalin.pointapp.database.dao;

import com.belvalin.pointapp.database.bean.NotificationMsgStatusBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity over a single database; the DAOs are listed by getAllDaos().
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig notificationMsgStatusBeanDaoConfig;

    private final NotificationMsgStatusBeanDao notificationMsgStatusBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        notificationMsgStatusBeanDaoConfig = daoConfigMap.get(NotificationMsgStatusBeanDao.class).clone();
        notificationMsgStatusBeanDaoConfig.initIdentityScope(type);

        notificationMsgStatusBeanDao = new NotificationMsgStatusBeanDao(notificationMsgStatusBeanDaoConfig, this);

        registerDao(NotificationMsgStatusBean.class, notificationMsgStatusBeanDao);
    }
}
