package com.belvalin.pointapp.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row per message a member has opened; a row for (notificationId, memberNo) means read.
 */
@Entity(nameInDb = "NOTIFICATION_STATUS")
public class NotificationMsgStatusBean {

    @Id(autoincrement = true)
    private Long id;
    private String notificationId;
    private String memberNo;
    private int cid;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNotificationId() {
        return this.notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getMemberNo() {
        return this.memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public int getCid() {
        return this.cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
