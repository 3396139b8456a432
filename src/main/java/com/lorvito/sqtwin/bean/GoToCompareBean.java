/*
 * Wraps a status, msg and a DataBean holding two strings, ids and year; ids is one String, not a
 * list.
 */
package com.lorvito.sqtwin.bean;

public class GoToCompareBean {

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

        private String ids;
        private String year;

        public String getIds() {
            return ids;
        }

        public String getYear() {
            return year;
        }
    }
}
