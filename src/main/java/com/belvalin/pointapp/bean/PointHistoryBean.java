/*
 * A single page of one month's history, plus paging values that go back into the next request.
 * date, start_no and number describe where this page sits, and is_over ends the paging.
 * setHistory_info is the only mutator, which lets a caller swap in a combined or filtered list
 * after deserialization. The balance reuses PointInquiriesBean's PointInfoBean, so both answers
 * share one type.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * /api/point/history data: one page of a month's point history, the paging values for the next
 * request and the point balance.
 */
public class PointHistoryBean {
    /**
     * Month of the entries, "yyyyMM"; sent back as date on the next page request.
     */
    private String date;
    /**
     * The position where this page starts, read back by the caller when it builds the next
     * request.
     */
    private int start_no;
    /**
     * The number of entries for this request, read back alongside start_no.
     */
    private int number;
    /**
     * 1 when no further page follows.
     */
    private int is_over;
    private PointInquiriesBean.PointInfoBean point_info;
    private List<HistoryInfoBean> history_info;

    public String getDate() {
        return date;
    }

    public int getStart_no() {
        return start_no;
    }

    public int getNumber() {
        return number;
    }

    public int getIs_over() {
        return is_over;
    }

    public PointInquiriesBean.PointInfoBean getPoint_info() {
        return point_info;
    }

    public List<HistoryInfoBean> getHistory_info() {
        return history_info;
    }

    /**
     * Replaces the list reference; the old list is not copied or cleared.
     */
    public void setHistory_info(List<HistoryInfoBean> history_info) {
        this.history_info = history_info;
    }

    public static class HistoryInfoBean {
        private String reason;
        /**
         * "yyyy/MM/dd ..."; the first 7 characters give the month.
         */
        private String trading_date;
        private String trading_store;
        private String trading_tenants;
        /**
         * 0 for points taken off, anything else for points added.
         */
        private int change_flag;
        /**
         * Read together with change_flag. For example, a flag of 0 with a sum of 50 means 50
         * points were taken off, and any other flag with 50 means 50 were added.
         */
        private int change_sum;

        public String getReason() {
            return reason;
        }

        public String getTrading_date() {
            return trading_date;
        }

        public String getTrading_store() {
            return trading_store;
        }

        public String getTrading_tenants() {
            return trading_tenants;
        }

        public int getChange_flag() {
            return change_flag;
        }

        public int getChange_sum() {
            return change_sum;
        }
    }
}
