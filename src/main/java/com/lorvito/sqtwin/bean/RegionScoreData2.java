/*
 * Models score data grouped by batch: each batch has a name, a nested list of ScoreResultBean rows
 * and a flat batchList.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class RegionScoreData2 {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String batchName;
        private List<List<ScoreResultBean>> batchData;
        private List<ScoreResultBean> batchList;

        public String getBatchName() {
            return batchName;
        }

        public List<List<ScoreResultBean>> getBatchData() {
            return batchData;
        }

        public List<ScoreResultBean> getBatchList() {
            return batchList;
        }

        /**
         * batchList is the only field with a setter, so it can be replaced after the object is
         * built, while batchData keeps what it was given.
         */
        public void setBatchList(List<ScoreResultBean> batchList) {
            this.batchList = batchList;
        }
    }
}
