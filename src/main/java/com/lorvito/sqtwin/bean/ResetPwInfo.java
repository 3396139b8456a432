/*
 * Holds a reply status and message, with no data part.
 */
package com.lorvito.sqtwin.bean;

public class ResetPwInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
