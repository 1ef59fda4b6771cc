/*
 * Parsed list of facilities. Each facility carries an id, several page addresses and its own
 * banner list. Two flags that the answer does not set are added for the app's use. Because they
 * have setters, code that marks favourites or a selection changes these shared objects in place,
 * and every holder of the same list sees the change.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * /api/store/list data: every facility with its banners and web pages.
 */
public class StoreListBean {
    private List<StoreInfoBean> store_info;

    public List<StoreInfoBean> getStore_info() {
        return store_info;
    }

    /**
     * Fields other than favorite and selected are read-only after deserialization.
     */
    public static class StoreInfoBean {
        /**
         * Facility id.
         */
        private int cid;
        private String name;
        /**
         * The page addresses are left null when the facility has no such page.
         */
        private String restau_caffe_url;
        private String shop_list_url;
        /**
         * Facility site; its news feeds live under it.
         */
        private String sc_info_url;
        /**
         * Banners of the home pager.
         */
        private List<DataBean> data;
        /**
         * Set on the app side when the facility is among the member's favourites.
         */
        private boolean favorite;
        /**
         * Set on the app side for the facility chosen in the facility dialog.
         */
        private boolean selected;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getRestau_caffe_url() {
            return restau_caffe_url;
        }

        public String getShop_list_url() {
            return shop_list_url;
        }

        public String getSc_info_url() {
            return sc_info_url;
        }

        public List<DataBean> getData() {
            return data;
        }

        public boolean isFavorite() {
            return favorite;
        }

        /**
         * Mutates this object in place; no copy is made.
         */
        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Nothing here clears the other facilities' flags. Keeping a single selection is up to the
         * caller.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Banner record with the same three fields as StoreFavorite.StoreInfoBean, but a separate
         * type.
         */
        public static class DataBean {
            private String title;
            private String image_url;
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
}
