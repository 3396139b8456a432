/*
 * Follows MajorCollectbean's response shape: status, message and a payload with result and
 * resultCanSelected lists. Its rows are its own ResultBean, which extends MajorCollectbean's row
 * and adds majorType, majorCode and majorIdBase. Because generic lists are invariant, a list of
 * these rows can't be passed where a list of the parent's rows is expected.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MajorPublicCollectbean {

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

        private List<ResultBean> result;
        private List<ResultBean> resultCanSelected;

        public List<ResultBean> getResult() {
            return result;
        }

        public List<ResultBean> getResultCanSelected() {
            return resultCanSelected;
        }

        public void setResultCanSelected(List<ResultBean> resultCanSelected) {
            this.resultCanSelected = resultCanSelected;
        }

        /**
         * A collected public major report: the entry fields of MajorCollectbean's rows, with the
         * major's type ("1" 本科), code and base id.
         */
        public static class ResultBean extends MajorCollectbean.DataBean.ResultBean {

            /**
             * The parent's fields are private, so this class reaches them only through the
             * inherited getters.
             */
            private String majorType;
            private String majorCode;
            private String majorIdBase;

            public String getMajorType() {
                return majorType;
            }

            public String getMajorCode() {
                return majorCode;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }
        }
    }
}
