/*
 * Holds a response describing one major: status, message, and a payload with the major's name,
 * code, academic years, qualification, a count, a page size and a list of ListBean rows. Each row
 * is a school with its location, rank and flags as strings, and its scores as a list of lists of
 * ScoreResultBean. Only scoreNeed and isObjectMajor have setters, so they are the values client
 * code can fill after parsing.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MajorDetailsInfo {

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

        private String majorName;
        private String majorCode;
        private String acaYear;
        private String qualification;
        /**
         * count and pagesize are strings, so parse them before arithmetic. With count 45 and
         * pagesize 20, for example, a ceiling division gives 3.
         */
        private String count;
        private String pagesize;
        private List<ListBean> list;

        public String getMajorName() {
            return majorName;
        }

        public String getMajorCode() {
            return majorCode;
        }

        public String getAcaYear() {
            return acaYear;
        }

        public String getQualification() {
            return qualification;
        }

        public String getCount() {
            return count;
        }

        public String getPagesize() {
            return pagesize;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One school that offers the major. score holds the score lines as lists of rows;
         * scoreNeed is not sent but made from score by DiagnoseThreePresenter.
         */
        public static class ListBean {

            private String schoolId;
            private String schoolName;
            private String schoolCityId;
            private String areaName;
            private String rank;
            /**
             * These flags are strings, so a test must compare text rather than a boolean.
             */
            private String is985;
            private String is211;
            private String isfirstRate;
            private String multiplebatches;
            private String majorIdPublic;
            private String majorName;
            private String subjectName;
            private String subjectIds;
            private String urlYear;
            private String urlType;
            private String isObjectMajor;
            /**
             * Nested lists: score.get(0) is itself a list of rows, not a row, and either level may
             * be null or empty.
             */
            private List<List<ScoreResultBean>> score;
            /**
             * Stays null until setScoreNeed is called.
             */
            private List<ScoreResultBean> scoreNeed;

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getSchoolCityId() {
                return schoolCityId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getRank() {
                return rank;
            }

            public String getIs985() {
                return is985;
            }

            public String getIs211() {
                return is211;
            }

            public String getIsfirstRate() {
                return isfirstRate;
            }

            public String getMultiplebatches() {
                return multiplebatches;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSubjectIds() {
                return subjectIds;
            }

            public String getUrlYear() {
                return urlYear;
            }

            public String getUrlType() {
                return urlType;
            }

            /**
             * No getter exists for this field, so it is written from outside and read only
             * reflectively.
             */
            public void setIsObjectMajor(String isObjectMajor) {
                this.isObjectMajor = isObjectMajor;
            }

            public List<List<ScoreResultBean>> getScore() {
                return score;
            }

            public List<ScoreResultBean> getScoreNeed() {
                return scoreNeed;
            }

            public void setScoreNeed(List<ScoreResultBean> scoreNeed) {
                this.scoreNeed = scoreNeed;
            }
        }
    }
}
