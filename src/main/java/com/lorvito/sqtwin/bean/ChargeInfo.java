/*
 * Bare reply carrying only a status code and a message; status is 0 when the key is absent.
 */
package com.lorvito.sqtwin.bean;

public class ChargeInfo {

    private int status;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
