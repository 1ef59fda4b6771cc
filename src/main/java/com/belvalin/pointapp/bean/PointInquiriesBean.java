/*
 * Wraps the balance record. PointHistoryBean reuses the same nested type, so one class serves both
 * answers.
 */
package com.belvalin.pointapp.bean;

/**
 * /api/point/inquiries data: the member's point balance.
 */
public class PointInquiriesBean {
    private PointInfoBean point_info;

    public PointInfoBean getPoint_info() {
        return point_info;
    }

    public static class PointInfoBean {
        /**
         * 0 when the key is missing.
         */
        private int available_point;
        /**
         * Year in which limit_point expires.
         */
        private int expired_at;
        /**
         * The amount that expires in the year given by expired_at. For example, a value of 200
         * with a year Y means 200 points lapse in Y.
         */
        private int limit_point;

        public int getAvailable_point() {
            return available_point;
        }

        public int getExpired_at() {
            return expired_at;
        }

        public int getLimit_point() {
            return limit_point;
        }
    }
}
