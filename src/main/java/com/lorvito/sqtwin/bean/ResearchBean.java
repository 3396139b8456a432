/*
 * Models a response of categories, each with a detail block, a list of majors, and a list of name
 * and value pairs.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ResearchBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String category;
        /**
         * detail holds five strings such as masterPoint and teacher. Nothing converts them, so a
         * value like "12" stays text.
         */
        private DetailBean detail;
        private List<ListBean> list;
        private List<ValsBean> vals;

        public String getCategory() {
            return category;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<ValsBean> getVals() {
            return vals;
        }

        public static class DetailBean {
            private String masterPoint;
            private String doctoralPoint;
            private String keyMajor;
            private String keyLaboratory;
            private String teacher;

            public String getMasterPoint() {
                return masterPoint;
            }

            public String getDoctoralPoint() {
                return doctoralPoint;
            }

            public String getKeyMajor() {
                return keyMajor;
            }

            public String getKeyLaboratory() {
                return keyLaboratory;
            }

            public String getTeacher() {
                return teacher;
            }
        }

        public static class ListBean {
            private String majorName;
            /**
             * majorIdPublic, schoolId and year are strings here, while PubMajReportTbInfo keeps
             * majorIdBase, schoolId and year as ints. Moving values between the two needs parsing,
             * for example "2019" to 2019.
             */
            private String majorIdPublic;
            private String schoolId;
            private String year;
            /**
             * isMap is a String, not a boolean, so readers must compare its text.
             */
            private String isMap;

            public String getMajorName() {
                return majorName;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getYear() {
                return year;
            }

            public String getIsMap() {
                return isMap;
            }
        }

        public static class ValsBean {
            /**
             * ValsBean is a plain name and value pair, so a category can carry any number of extra
             * figures without new fields.
             */
            private String name;
            private String val;

            public String getName() {
                return name;
            }

            public String getVal() {
                return val;
            }
        }
    }
}
