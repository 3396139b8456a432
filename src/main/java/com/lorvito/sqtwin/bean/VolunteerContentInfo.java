/*
 * Wraps a status and a data object carrying a single text string. Either data or text is null if
 * the payload lacks it.
 */
package com.lorvito.sqtwin.bean;

public class VolunteerContentInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
