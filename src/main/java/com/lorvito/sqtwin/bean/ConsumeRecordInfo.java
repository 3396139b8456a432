/*
 * Holds a status, msg and data envelope. The payload carries recNum and reportNum strings, three
 * action strings, and a list of records that each pair a createAt with a type. The types only
 * store the values they are given.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ConsumeRecordInfo {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String recNum;
        private String reportNum;
        private List<ResultBean> result;

        public String getRecNum() {
            return recNum;
        }

        public String getReportNum() {
            return reportNum;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * setRecNum and setReportNum return this, so they can be chained, e.g.
         * data.setRecNum("3").setReportNum("1"). setResult and the action setters return void and
         * cannot be chained.
         */
        public DataBean setRecNum(String recNum) {
            this.recNum = recNum;
            return this;
        }

        public DataBean setReportNum(String reportNum) {
            this.reportNum = reportNum;
            return this;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }


        /**
         * These fields are declared after the methods; Java ignores member order, so they behave
         * exactly like the fields above.
         */
        private String actionrec;
        private String actionreport;
        private String actiontest;

        public String getActionrec() {
            return actionrec;
        }

        public void setActionrec(String actionrec) {
            this.actionrec = actionrec;
        }

        public String getActionreport() {
            return actionreport;
        }

        public void setActionreport(String actionreport) {
            this.actionreport = actionreport;
        }

        public String getActiontest() {
            return actiontest;
        }

        public void setActiontest(String actiontest) {
            this.actiontest = actiontest;
        }

        /**
         * createAt and type are kept as raw strings; any date parsing or matching on type has to
         * happen in the caller.
         */
        public static class ResultBean {

            private String createAt;
            private String type;

            public String getCreateAt() {
                return createAt;
            }

            public String getType() {
                return type;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
