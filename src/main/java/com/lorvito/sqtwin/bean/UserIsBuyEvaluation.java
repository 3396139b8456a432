/*
 * Pairs a status with data that holds a boolean isBuy and a url string.
 */
package com.lorvito.sqtwin.bean;

public class UserIsBuyEvaluation {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isBuy;
        private String url;

        /**
         * The getter is named isIsBuy because the field itself starts with is. isBuy is false when
         * absent.
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public String getUrl() {
            return url;
        }
    }
}
