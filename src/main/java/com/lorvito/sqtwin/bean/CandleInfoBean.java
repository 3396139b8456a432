/*
 * Response shape whose data holds max and min strings plus a list of per-year entries with top,
 * bottom and avg strings. All of these values stay text here, so any numeric use needs parsing
 * first, and missing keys leave null.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class CandleInfoBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String max;
        private String min;
        /**
         * Null if the list was absent; entries keep the order they arrived in, because nothing
         * here sorts them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public static class ListBean {

            private String year;
            private String top;
            private String bottom;
            private String avg;

            public String getAvg() {
                return avg;
            }

            public String getBottom() {
                return bottom;
            }

            public String getTop() {
                return top;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
