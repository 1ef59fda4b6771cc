/*
 * Read-only list of prefecture names, filled by deserialization.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * Postcode service answer: the prefectures offered by the prefecture picker.
 */
public class PrefectureBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Its toString returns the raw name, so an adapter that renders items with toString shows the
     * name directly.
     */
    public static class DataBean {
        private String pref;

        public String getPref() {
            return pref;
        }

        /**
         * The name, which the prefecture picker shows.
         */
        @Override
        public String toString() {
            // Returns null when pref is null.
            return pref;
        }
    }
}
