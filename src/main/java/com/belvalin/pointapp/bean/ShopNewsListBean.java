/*
 * Mirrors a three-level answer: response, then data, then lastoffset and rows. Unlike the event
 * feed, DataBean has no getter for rows. Instead the outer class exposes them through
 * getShopNewsInfoBean, which reads the private fields directly, since a top-level class can access
 * its nested classes' private members. All fields are read-only and filled by deserialization.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * A facility's shop news feed (app.api/shopnews.php), one page per offset, laid out like the
 * event feed: response.data holds lastoffset and the rows.
 */
public class ShopNewsListBean {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * The rows of this page, or null when the answer has no response or data.
     */
    public List<ShopNewsInfoBean> getShopNewsInfoBean() {
        // Guards both levels, so a missing response or a missing data yields null instead of a
        // NullPointerException.
        if (response == null || response.data == null) {
            return null;
        }
        // Can still return null when data exists but has no rows key.
        return response.data.rows;
    }

    public static class ResponseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Offset of the last page.
             */
            private int lastoffset;
            /**
             * Reached only through ShopNewsListBean.getShopNewsInfoBean, because this class has no
             * getter for it.
             */
            private List<ShopNewsInfoBean> rows;

            public int getLastoffset() {
                return lastoffset;
            }
        }
    }

    /**
     * One news entry. The strings are kept as received.
     */
    public static class ShopNewsInfoBean {
        private String img;
        private String title;
        private String shop_name;
        private String shop_floor;
        /**
         * Shows the "new" label.
         */
        private boolean newicon;
        private String published_time;
        private String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_floor() {
            return shop_floor;
        }

        public boolean isNewicon() {
            return newicon;
        }

        public String getPublished_time() {
            return published_time;
        }

        public String getUrl() {
            return url;
        }
    }
}
