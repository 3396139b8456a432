/*
 * Maps a status, a message and a DataBean that holds only a schoolId string.
 */
package com.lorvito.sqtwin.bean;

public class StatusInfo {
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
        private String schoolId;

        public String getSchoolId() {
            return schoolId;
        }
    }
}
