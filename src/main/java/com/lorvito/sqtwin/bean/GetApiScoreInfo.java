/*
 * Wraps a list of ScoreInfo entries with a status code and message; with no setters, the list
 * stays null unless filled reflectively.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class GetApiScoreInfo {

    private int status;
    private String msg;
    private List<ScoreInfo> data;

    public List<ScoreInfo> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
