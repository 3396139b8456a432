/*
 * Wraps a status around a DataBean that holds a single comment string; there is no message field.
 */
package com.lorvito.sqtwin.bean;

public class NoteInfoBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String comment;

        public String getComment() {
            return comment;
        }
    }
}
