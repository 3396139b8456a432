/*
 * Wraps MessageData entries with a status code and message; the inner DataBean sets an also flag
 * and a minTime string alongside the list.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class GetMyMessageBean {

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

        /**
         * Reads false when absent; minTime is kept as raw text and not parsed here.
         */
        private boolean also;
        private String minTime;
        private List<MessageData> list;

        public List<MessageData> getList() {
            return list;
        }

        public String getMinTime() {
            return minTime;
        }

        public boolean isAlso() {
            return also;
        }
    }
}
