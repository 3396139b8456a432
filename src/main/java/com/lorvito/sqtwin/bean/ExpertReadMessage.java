package com.lorvito.sqtwin.bean;

public class ExpertReadMessage {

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

        private int isRed;

        public int getIsRed() {
            return isRed;
        }
    }
}
