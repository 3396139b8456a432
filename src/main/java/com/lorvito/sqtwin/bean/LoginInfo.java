/*
 * Wraps a response of status, message and a payload holding one SQTUser, exposed through getters
 * only.
 */
package com.lorvito.sqtwin.bean;

public class LoginInfo {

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

        /**
         * Stays null when no user was set.
         */
        private SQTUser user;

        public SQTUser getUser() {
            return user;
        }
    }
}
