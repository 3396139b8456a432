/*
 * Status, message and a list of DataBean entries, each pairing a text with a schoolId, majorId and
 * year, all four kept as Strings behind getters.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class AssociateInfo {

    private int status;
    private String msg;
    /**
     * Null rather than empty when never filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String text;
        private String schoolId;
        private String majorId;
        private String year;

        public String getMajorId() {
            return majorId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getText() {
            return text;
        }

        public String getYear() {
            return year;
        }
    }
}
