/*
 * Models a response listing majors together with the schools that offer each one. DataBean holds
 * ST, a subject list and ListBean entries, and each ListBean holds a major's name, base id, count
 * and SchoolList rows. Each school row carries flags, area, public major, subjects, year and score
 * results in two shapes. Only two fields have setters, the expand flag and scoreList, so only they
 * can change after loading, while the rest stay as filled.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MyObjectMajorBean {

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

        private String ST;
        private List<ListBean> list;
        private List<String> subject;

        public List<ListBean> getList() {
            return list;
        }

        public String getST() {
            return ST;
        }

        public List<String> getSubject() {
            return subject;
        }

        public static class ListBean {

            private String majorName;
            private String majorIdBase;
            /**
             * majorCount is stored apart from schoolList, so nothing here keeps it equal to the
             * list's size.
             */
            private int majorCount;
            /**
             * A primitive flag, so it starts false unless it is filled or changed through
             * setExpand.
             */
            private boolean expand;
            private List<SchoolList> schoolList;

            public int getMajorCount() {
                return majorCount;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public String getMajorName() {
                return majorName;
            }

            public List<SchoolList> getSchoolList() {
                return schoolList;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            /**
             * One school that offers the major. Every id and flag here, including schoolId,
             * majorIdPublic, is985 and is211, is a string.
             */
            public static class SchoolList {

                private String schoolId;
                private String schoolName;
                private String is985;
                private String is211;
                private String isfirstRate;
                private String isMoreBatch;
                private String areaName;
                private String majorIdPublic;
                private String majorName;
                private String subjects;
                private String year;
                /**
                 * score groups ScoreResultBean rows into nested lists, while scoreList is a flat
                 * list with its own setter. Nothing here derives one from the other or keeps them
                 * in step, so a caller that replaces scoreList leaves score unchanged.
                 */
                private List<List<ScoreResultBean>> score;
                private List<ScoreResultBean> scoreList;

                public String getAreaName() {
                    return areaName;
                }

                public String getIs211() {
                    return is211;
                }

                public String getIs985() {
                    return is985;
                }

                public String getIsMoreBatch() {
                    return isMoreBatch;
                }

                public String getIsfirstRate() {
                    return isfirstRate;
                }

                public String getMajorIdPublic() {
                    return majorIdPublic;
                }

                public String getMajorName() {
                    return majorName;
                }

                public String getSchoolId() {
                    return schoolId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public List<List<ScoreResultBean>> getScore() {
                    return score;
                }

                public List<ScoreResultBean> getScoreList() {
                    return scoreList;
                }

                public void setScoreList(List<ScoreResultBean> scoreList) {
                    this.scoreList = scoreList;
                }

                public String getSubjects() {
                    return subjects;
                }

                public String getYear() {
                    return year;
                }
            }
        }
    }
}
