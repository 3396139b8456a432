/*
 * Wraps a response of status, message and a payload holding a url and a num string. All fields are
 * private with getters only, so values can only be set reflectively.
 */
package com.lorvito.sqtwin.bean;

public class InvitationUrlInfo {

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

        private String url;
        /**
         * num is a String, so parse it before doing any arithmetic with it.
         */
        private String num;

        public String getNum() {
            return num;
        }

        public String getUrl() {
            return url;
        }
    }
}
