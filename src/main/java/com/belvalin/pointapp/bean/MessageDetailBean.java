/*
 * Wraps a single message under new_info. The nested fields are read-only and filled by
 * deserialization, so a missing key leaves a string null or an int 0.
 */
package com.belvalin.pointapp.bean;

/**
 * /api/message/detail data: one message.
 */
public class MessageDetailBean {
    private NewInfoBean new_info;

    public NewInfoBean getNew_info() {
        return new_info;
    }

    /**
     * Because the size fields default to 0 when absent, a message without size values never shows
     * an image.
     */
    public static class NewInfoBean {
        /**
         * Facility id the message belongs to.
         */
        private int cid;
        /**
         * time and type_name are kept as received text; no formatting happens here.
         */
        private String time;
        private String type_name;
        private String title;
        private String body;
        private String image;
        /**
         * Image size in dp; the image is shown only when both are nonzero.
         */
        private int image_width;
        private int image_height;
        /**
         * Left null when the message carries no link.
         */
        private String link;

        public int getCid() {
            return cid;
        }

        public String getTime() {
            return time;
        }

        public String getType_name() {
            return type_name;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getImage() {
            return image;
        }

        public int getImage_width() {
            return image_width;
        }

        public int getImage_height() {
            return image_height;
        }

        public String getLink() {
            return link;
        }
    }
}
