/*
 * Maps a response made of a status code and a DataBean, which holds a year and a list of school
 * rows. Each row describes one school together with one of its majors. Every row field is a
 * String, including the flag-like and rank fields, so callers parse or compare the text
 * themselves.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SameSchoolPublicBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Groups the school rows under a single year string, which applies to every row in the list.
     */
    public static class DataBean {
        private String year;
        private List<SchoolDataBean> schoolData;

        public String getYear() {
            return year;
        }

        /**
         * Nothing initializes this list, so it stays null unless a mapper writes it; check for
         * null before iterating.
         */
        public List<SchoolDataBean> getSchoolData() {
            return schoolData;
        }

        /**
         * One school and major per row; the same schoolId can appear in several rows when several
         * majors are returned.
         */
        public static class SchoolDataBean {
            private String logo;
            private String schoolName;
            private String schoolCity;
            private String desc;
            private String majorName;
            private String majorIdPublic;
            private String schoolId;
            /**
             * The 211, 985 and 11 markers are raw strings, not booleans, so the accepted values
             * come from whatever fills them.
             */
            private String is211;
            private String is985;
            private String is11;
            private String rank;
            private String multiplebatches;
            /**
             * A String here, unlike the int collect in SearchSchoolInfo, so code that shares row
             * handling between the two must convert one side.
             */
            private String collect;

            public String getLogo() {
                return logo;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getSchoolCity() {
                return schoolCity;
            }

            public String getDesc() {
                return desc;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getIs211() {
                return is211;
            }

            public String getIs985() {
                return is985;
            }

            public String getIs11() {
                return is11;
            }

            public String getRank() {
                return rank;
            }

            public String getMultiplebatches() {
                return multiplebatches;
            }

            public String getCollect() {
                return collect;
            }
        }
    }
}
