/*
 * Models a score-history response: a status and msg around a list of DataBeanX entries, each
 * naming a school, public major, year and batch, with min, average and max scores and a list of
 * per-year DataBean rows. Every value is a string, so any comparison or arithmetic needs parsing
 * and must handle null or empty text.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MajorScoreData {

    private int status;
    private String msg;
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One school, major and batch; minScore, avgScore and maxScore summarise the entry, while data
     * holds the detailed rows.
     */
    public static class DataBeanX {

        private String majorNamePublic;
        private String year;
        private String schoolName;
        private String batchName;
        private String minScore;
        private String avgScore;
        private String maxScore;
        private List<DataBean> data;

        public String getAvgScore() {
            return avgScore;
        }

        public String getBatchName() {
            return batchName;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getMajorNamePublic() {
            return majorNamePublic;
        }

        public String getMaxScore() {
            return maxScore;
        }

        public String getMinScore() {
            return minScore;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getYear() {
            return year;
        }

        /**
         * One year's row; minDvalue, minScoreNum and recruitNum are kept as strings, exactly as
         * received.
         */
        public static class DataBean {

            private String year;
            private String minDvalue;
            private String minScoreNum;
            private String recruitNum;

            public String getMinDvalue() {
                return minDvalue;
            }

            public String getMinScoreNum() {
                return minScoreNum;
            }

            public String getRecruitNum() {
                return recruitNum;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
