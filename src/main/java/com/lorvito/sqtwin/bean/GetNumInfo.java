/*
 * Wraps a plain list of strings with a status code and message; nothing here assigns the list, so
 * it stays null until filled reflectively.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class GetNumInfo {

    private int status;
    private String msg;
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
