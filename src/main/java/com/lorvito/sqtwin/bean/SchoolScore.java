/*
 * Mirrors a response with an int status, a msg string and a DataBean whose score list holds
 * ScoreBean rows. Each ScoreBean carries its values as Strings, except minScore, which is typed
 * Object, so its runtime class depends on whatever stored it. The toString methods nest:
 * SchoolScore prints data, and ScoreBean prints every one of its fields.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SchoolScore {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has no toString of its own, so the data part of this text is the default
     * class-name-and-hash form rather than the score rows; a null data prints as null.
     */
    @Override
    public String toString() {
        return "SchoolScore{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        private List<ScoreBean> score;

        /**
         * Returns the stored list itself; it is null until setScore runs.
         */
        public List<ScoreBean> getScore() {
            return score;
        }

        public void setScore(List<ScoreBean> score) {
            this.score = score;
        }

        /**
         * Fields such as year, avgScore, provinceScore and maxScore are Strings, so comparing or
         * adding them needs parsing first, and a null or non-numeric value has to be handled at
         * that point.
         */
        public static class ScoreBean {
            private String id;
            private String schoolId;
            private String schoolName;
            private String year;
            private String recruitArea;
            private String subjectType;
            private String batch;
            private String avgScore;
            private String provinceScore;
            private String fencha;
            private String maxScore;
            /**
             * minScore is the one field typed Object; callers must check its runtime type before
             * using it as a number or text.
             */
            private Object minScore;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getRecruitArea() {
                return recruitArea;
            }

            public void setRecruitArea(String recruitArea) {
                this.recruitArea = recruitArea;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public String getBatch() {
                return batch;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public String getProvinceScore() {
                return provinceScore;
            }

            public void setProvinceScore(String provinceScore) {
                this.provinceScore = provinceScore;
            }

            public String getFencha() {
                return fencha;
            }

            public void setFencha(String fencha) {
                this.fencha = fencha;
            }

            public String getMaxScore() {
                return maxScore;
            }

            public void setMaxScore(String maxScore) {
                this.maxScore = maxScore;
            }

            public Object getMinScore() {
                return minScore;
            }

            public void setMinScore(Object minScore) {
                this.minScore = minScore;
            }

            @Override
            public String toString() {
                // Text fields are wrapped in single quotes and minScore is not, so a null String
                // field shows as 'null' while a null minScore shows as null.
                return "ScoreBean{" +
                        "id='" + id + '\'' +
                        ", schoolId='" + schoolId + '\'' +
                        ", schoolName='" + schoolName + '\'' +
                        ", year='" + year + '\'' +
                        ", recruitArea='" + recruitArea + '\'' +
                        ", subjectType='" + subjectType + '\'' +
                        ", batch='" + batch + '\'' +
                        ", avgScore='" + avgScore + '\'' +
                        ", provinceScore='" + provinceScore + '\'' +
                        ", fencha='" + fencha + '\'' +
                        ", maxScore='" + maxScore + '\'' +
                        ", minScore=" + minScore +
                        '}';
            }
        }
    }
}
