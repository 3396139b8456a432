/*
 * Models a response made of a status, a list of DataBean records and a list of year strings, where
 * each DataBean names one school and one major by id and name. Nothing in this class reads or
 * writes the outer three fields. DataBean exposes accessors for only some of its own fields.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class CollectMajorReportInfo {

    private int status;
    private List<DataBean> data;
    private List<String> years;

    public static class DataBean {

        private String id;
        private String schoolId;
        private String schoolName;
        private String majorId;
        private String majorName;
        private String majorCode;
        /**
         * score, searchId, householdCityName and major_list_id are typed Object. Whatever a mapper
         * stores in them arrives untyped, so a caller must check the type before using the value.
         */
        private Object score;
        private Object searchId;
        private String type;
        private String year;
        private Object householdCityName;
        private Object major_list_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSubject(Object subject) {
            this.subject = subject;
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

        public String getMajorId() {
            return majorId;
        }

        public void setMajorId(String majorId) {
            this.majorId = majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }


        /**
         * Although declared after the accessors, this field backs both setSubject above and
         * getSubject below. Field position in the source does not matter in Java.
         */
        private Object subject;

        public Object getSubject() {
            return subject;
        }
    }
}
