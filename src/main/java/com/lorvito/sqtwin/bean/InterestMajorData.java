/*
 * Wraps a response of status, message and a payload whose own data field is a list of
 * SelectMajorBean rows. No field has a setter, so values can only be set reflectively.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class InterestMajorData {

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

        private List<SelectMajorBean> data;

        public List<SelectMajorBean> getData() {
            return data;
        }
    }
}
