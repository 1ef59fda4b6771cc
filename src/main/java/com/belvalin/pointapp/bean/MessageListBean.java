/*
 * One page of messages plus a paging flag. The caller asks for another page only while the flag is
 * true. Everything is read-only and deserialized.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * /api/message/list data: one page of the member's messages and whether more follow.
 */
public class MessageListBean {
    private PaginationBean pagination;
    /**
     * The entries of this page only. Pages are combined by the caller, not here.
     */
    private List<NewsBean> news;

    public PaginationBean getPagination() {
        return pagination;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public static class PaginationBean {
        /**
         * Defaults to false when absent, which ends paging.
         */
        private boolean has_many;

        public boolean isHas_many() {
            return has_many;
        }
    }

    public static class NewsBean {
        /**
         * Message id; passed as new_id to /api/message/detail and kept as the read mark.
         */
        private int id;
        private String title;
        private String time;
        private String type_name;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
