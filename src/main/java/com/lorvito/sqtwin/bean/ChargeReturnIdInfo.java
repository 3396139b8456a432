/*
 * Reply with a status, a message and a data object holding one int buyId, which reads 0 when
 * absent; getData returns null if data was missing.
 */
package com.lorvito.sqtwin.bean;

public class ChargeReturnIdInfo {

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

        private int buyId;

        public int getBuyId() {
            return buyId;
        }
    }
}
