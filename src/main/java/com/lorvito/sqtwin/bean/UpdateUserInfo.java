/*
 * Wraps a status and a data object that holds one SQTUser. Both getData and getUser can return
 * null if the payload omits them.
 */
package com.lorvito.sqtwin.bean;

public class UpdateUserInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SQTUser user;

        public SQTUser getUser() {
            return user;
        }
    }
}
