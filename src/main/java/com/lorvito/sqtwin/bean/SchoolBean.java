/*
 * Maps a response of schools grouped by area: a status code and a list of DataBean, each pairing
 * one AreaBean with that area's SchoolListBean rows. Unlike most response beans, every level has a
 * constructor, so groups can also be built in code, for example to assemble or regroup a list
 * locally.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SchoolBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The constructor stores the given list by reference, so later changes to that list show
     * through getSchoolList.
     */
    public static class DataBean {
        private AreaBean area;
        private List<SchoolListBean> schoolList;

        /**
         * Either argument may be null; nothing here checks them.
         */
        public DataBean(AreaBean area, List<SchoolListBean> schoolList) {
            this.area = area;
            this.schoolList = schoolList;
        }

        public AreaBean getArea() {
            return area;
        }

        public List<SchoolListBean> getSchoolList() {
            return schoolList;
        }

        /**
         * areaId is an int here but a String in SchoolListBean, so matching a school to its area
         * needs a conversion, for example comparing Integer.parseInt("3") with 3.
         */
        public static class AreaBean {
            private int areaId;
            private String areaName;

            public AreaBean(int areaId, String areaName) {
                this.areaId = areaId;
                this.areaName = areaName;
            }

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }

        /**
         * Flags and degree stay strings exactly as given, so their accepted values are set by
         * whoever builds the row.
         */
        public static class SchoolListBean {
            private String schoolId;
            private String schoolName;
            private String is211;
            private String is985;
            private String degree;
            /**
             * Has no getter, so the school's own area id is kept but cannot be read outside this
             * class.
             */
            private String areaId;

            public SchoolListBean(String schoolId, String schoolName, String is211, String is985, String degree, String areaId) {
                this.schoolId = schoolId;
                this.schoolName = schoolName;
                this.is211 = is211;
                this.is985 = is985;
                this.degree = degree;
                this.areaId = areaId;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getIs211() {
                return is211;
            }

            public String getIs985() {
                return is985;
            }

            public String getDegree() {
                return degree;
            }
        }
    }
}
