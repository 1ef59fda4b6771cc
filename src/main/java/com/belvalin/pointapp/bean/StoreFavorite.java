/*
 * Read-only list of favourite entries, filled by deserialization. Each entry carries a title, an
 * image address and a site address.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * /api/store/favorite data: the member's favourite facilities.
 */
public class StoreFavorite {
    private List<StoreInfoBean> store_info;

    public List<StoreInfoBean> getStore_info() {
        return store_info;
    }

    /**
     * Holds only the display fields. There is no id, so the title is the only value available for
     * matching.
     */
    public static class StoreInfoBean {
        /**
         * Matched against StoreListBean.StoreInfoBean's name to mark favourites.
         */
        private String title;
        private String image_url;
        /**
         * Left null when the entry has no site.
         */
        private String site_url;

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getSite_url() {
            return site_url;
        }
    }
}
