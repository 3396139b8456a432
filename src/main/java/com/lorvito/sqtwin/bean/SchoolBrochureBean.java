/*
 * Maps a brochure list response: a status code and a DataBean whose detail list holds one entry
 * per document, each with a title, a year and a url string, all left unparsed.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SchoolBrochureBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * The year is a string, so sorting entries by it compares text; four-digit years still
         * order correctly as text.
         */
        public static class DetailBean {
            private String title;
            private String year;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getYear() {
                return year;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
