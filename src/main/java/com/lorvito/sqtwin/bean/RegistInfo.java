/*
 * Models a registration reply: a status, a message, and data holding an SQTUser plus a money
 * value.
 */
package com.lorvito.sqtwin.bean;

public class RegistInfo {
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
        private SQTUser user;
        /**
         * money is kept as a String, so it must be parsed before any arithmetic.
         */
        private String money;

        public SQTUser getUser() {
            return user;
        }

        public String getMoney() {
            return money;
        }
    }
}
