/*
 * Response shape of a status, a message and a data object listing results that carry only tplName
 * and tplId. Every getter returns whatever was set reflectively, which is null or 0 when the key
 * was absent.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class BuyedProfessionalReportInfo {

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
         * Null when the key is missing.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String tplName;
            private String tplId;

            public String getTplId() {
                return tplId;
            }

            public String getTplName() {
                return tplName;
            }
        }
    }
}
