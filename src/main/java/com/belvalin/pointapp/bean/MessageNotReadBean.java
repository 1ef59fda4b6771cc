/*
 * Two read-only counters from one answer, filled by deserialization. Both are 0 when their keys
 * are missing.
 */
package com.belvalin.pointapp.bean;

/**
 * /api/message/notRead data: how many messages the member has received and how many of them are
 * not in the read list that was sent.
 */
public class MessageNotReadBean {
    private int count;
    /**
     * For example, count 10 with not_read_count 3 means seven of the ten were in the read list.
     */
    private int not_read_count;

    public int getCount() {
        return count;
    }

    public int getNot_read_count() {
        return not_read_count;
    }
}
