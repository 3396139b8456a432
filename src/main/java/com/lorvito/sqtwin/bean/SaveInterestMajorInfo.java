/*
 * Maps a response with a status code and a DataBean holding fid, majorstamp, an isMk int and a
 * FilterBean. The fid and majorstamp strings match the setters on SaveInterestMajorBean, so they
 * can be sent back unchanged.
 */
package com.lorvito.sqtwin.bean;

public class SaveInterestMajorInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fid;
        private String majorstamp;
        private int isMk;
        private FilterBean filter;

        public String getFid() {
            return fid;
        }

        public String getMajorstamp() {
            return majorstamp;
        }

        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        public int getIsMk() {
            return isMk;
        }

        public FilterBean getFilter() {
            return filter;
        }
    }
}
