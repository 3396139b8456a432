/*
 * Status, message and a DataBean of four String values, currentnum, currentversion, downloadurl
 * and updatatext, each exposed by a getter only.
 */
package com.lorvito.sqtwin.bean;

public class AppVersionBean {

    private int status;
    private String msg;
    /**
     * Null unless something fills it, so getData() needs a check before its getters are called.
     */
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

        private String currentnum;
        private String downloadurl;
        private String updatatext;
        private String currentversion;

        public String getCurrentnum() {
            return currentnum;
        }

        public String getCurrentversion() {
            return currentversion;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getUpdatatext() {
            return updatatext;
        }
    }
}
