/*
 * Models a response with a status, a message, and data holding three strings: descBatch, loadVid
 * and name. Every field is read through getters only, and nothing in the class assigns them.
 */
package com.lorvito.sqtwin.bean;

public class ResponseStatusMaMing {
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
        private String descBatch;
        private String loadVid;
        private String name;

        public String getDescBatch() {
            return descBatch;
        }

        public String getLoadVid() {
            return loadVid;
        }

        public String getName() {
            return name;
        }
    }
}
