/*
 * Maps a save result made of a status code, a message and a DataBean holding a name and the
 * otherSaveVid id returned for the saved entry.
 */
package com.lorvito.sqtwin.bean;

public class SaveAsVolBean {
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
        private String name;
        /**
         * Kept as a string even if it holds a number, so it can be passed on without parsing.
         */
        private String otherSaveVid;

        public String getName() {
            return name;
        }

        public String getOtherSaveVid() {
            return otherSaveVid;
        }
    }
}
