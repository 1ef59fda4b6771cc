/*
 * Read-only list of address parts for one postcode, filled by deserialization.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * Postcode service answer: the addresses for a postcode; the first one fills the form.
 */
public class PostcodeBean {
    /**
     * Null when the key is absent and empty when nothing matched. Callers must check both before
     * taking the first element.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Three parts that the form joins from prefecture down to town.
     */
    public static class DataBean {
        private String pref;
        private String city;
        private String town;

        public String getPref() {
            return pref;
        }

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }
    }
}
