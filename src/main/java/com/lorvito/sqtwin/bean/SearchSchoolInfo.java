/*
 * Maps a school search response made of a status code and a DataBean whose schoolData list holds
 * one row per school. The rows are close to SameSchoolPublicBean's but use addressCity in place of
 * schoolCity, have no major name, and store collect as an int. All other row fields are strings.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SearchSchoolInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolDataBean> schoolData;

        public List<SchoolDataBean> getSchoolData() {
            return schoolData;
        }

        /**
         * Shares most field names with SameSchoolPublicBean's rows, but the classes are unrelated,
         * so code reading both must handle each type separately.
         */
        public static class SchoolDataBean {
            private String logo;
            private String schoolName;
            private String addressCity;
            private String schoolId;
            private String majorIdPublic;
            private String is211;
            private String is985;
            private String is11;
            private String desc;
            private String rank;
            private String multiplebatches;
            /**
             * An int, so a missing value reads as 0, whereas the String collect in
             * SameSchoolPublicBean reads as null.
             */
            private int collect;

            public String getLogo() {
                return logo;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getAddressCity() {
                return addressCity;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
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

            public String getDesc() {
                return desc;
            }

            public String getRank() {
                return rank;
            }

            public String getMultiplebatches() {
                return multiplebatches;
            }

            public int getCollect() {
                return collect;
            }
        }
    }
}
