/*
 * Mirrors a three-level answer: response, then data, then the page's lastoffset and rows. Any
 * level can be null when the key is absent, so callers reach the rows only through
 * getResponse().getData().getRows() with null checks. Every field is read-only and filled by
 * deserialization.
 */
package com.belvalin.pointapp.bean;

import java.util.List;

/**
 * A facility's event and news feed (app.api/event.php), one page per offset.
 */
public class EventNewsBean {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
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
             * Left null when the page has no rows key. An empty page arrives as an empty list.
             */
            private List<RowsBean> rows;

            public int getLastoffset() {
                return lastoffset;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * One feed entry. published_time stays as the text received; nothing here parses it.
             */
            public static class RowsBean {
                private int id;
                private String img;
                private String title;
                private String published_time;
                /**
                 * Detail page opened in a WebView.
                 */
                private String url;

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getPublished_time() {
                    return published_time;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
