/*
 * Response shape whose data is a list directly, not a wrapper object, and each entry has type,
 * createAt and log strings; the list is null when absent.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ConsumedBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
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
         * A plain string from the data, not a Typed tag.
         */
        private String type;
        private String createAt;
        private String log;

        public String getCreateAt() {
            return createAt;
        }

        public String getLog() {
            return log;
        }

        public String getType() {
            return type;
        }
    }
}
