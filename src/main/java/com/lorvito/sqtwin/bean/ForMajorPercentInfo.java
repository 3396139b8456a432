/*
 * Holds a status, msg and a list of name/value string pairs with the same layout as
 * ForMajorEmployInfo; value is a String, so percentage arithmetic needs parsing first.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ForMajorPercentInfo {

    private int status;
    private String msg;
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

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
