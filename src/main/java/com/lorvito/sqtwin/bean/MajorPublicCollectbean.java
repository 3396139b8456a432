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

        public static class ResultBean {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
