package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * Holds a status, a msg string and data. data pairs a majorstamp string with a list of
 * SelectMajorBean entries.
 */
public class VolunteerInterestInfo {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String majorstamp;
        /**
         * Named data like the outer field, so the full path reads getData().getData().
         */
        private List<SelectMajorBean> data;

        public String getMajorstamp() {
            return majorstamp;
        }

        public List<SelectMajorBean> getData() {
            return data;
        }
    }
}
