/*
 * Maps a score-result response of a status code, a message and a DataBean. The DataBean is
 * recursive: dataList holds further DataBean instances, data holds nested lists of
 * ScoreResultBean, and dataneed holds a flat list. Only dataneed can be replaced after parsing.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ScoreResultData {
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
        private String isShow;
        private String schoolName;
        private String majorNamePublic;
        /**
         * Holds the same DataBean type, so nesting can go to any depth; code that walks it must
         * stop at null lists.
         */
        private List<DataBean> dataList;
        /**
         * A list of lists, so each inner list is one group of results.
         */
        private List<List<ScoreResultBean>> data;
        private List<ScoreResultBean> dataneed;

        public String getIsShow() {
            return isShow;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getMajorNamePublic() {
            return majorNamePublic;
        }

        public List<DataBean> getDataList() {
            return dataList;
        }

        public List<List<ScoreResultBean>> getData() {
            return data;
        }

        public List<ScoreResultBean> getDataneed() {
            return dataneed;
        }

        /**
         * The only setter, so callers can put a chosen or flattened list here while the other
         * fields stay as received.
         */
        public void setDataneed(List<ScoreResultBean> dataneed) {
            this.dataneed = dataneed;
        }
    }
}
