/*
 * Models a response whose data pairs an int filterId with a FilterBean. Nothing here checks that
 * the id matches the filter.
 */
package com.lorvito.sqtwin.bean;

public class ResponseStatusGAOJIEJING {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int filterId;
        private FilterBean filter;

        public int getFilterId() {
            return filterId;
        }

        public FilterBean getFilter() {
            return filter;
        }
    }
}
