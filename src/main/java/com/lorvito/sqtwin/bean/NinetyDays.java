/*
 * Wraps a status and msg around a DataBean that holds a change flag and a grade string; change is
 * a primitive boolean, so it reads false unless filled.
 */
package com.lorvito.sqtwin.bean;

public class NinetyDays {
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
        private boolean change;
        private String grade;

        public boolean isChange() {
            return change;
        }

        public String getGrade() {
            return grade;
        }
    }
}
