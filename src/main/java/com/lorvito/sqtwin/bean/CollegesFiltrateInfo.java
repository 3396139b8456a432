/*
 * Response shape with four filter option lists, schoolArea, schoolType, degree and fame, each
 * holding int id and name pairs. Every option class implements Typed and returns its own constant
 * tag. That lets a single list of Typed items mix all four kinds and still sort them back out by
 * tag. Each list may be null if its key was absent.
 */
package com.lorvito.sqtwin.bean;

import com.lorvito.sqtwin.callback.Typed;

import java.util.List;

public class CollegesFiltrateInfo {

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

        private List<SchoolAreaBean> schoolArea;
        private List<SchoolTypeBean> schoolType;
        private List<DegreeBean> degree;
        private List<FameBean> fame;

        public List<DegreeBean> getDegree() {
            return degree;
        }

        public List<FameBean> getFame() {
            return fame;
        }

        public List<SchoolAreaBean> getSchoolArea() {
            return schoolArea;
        }

        public List<SchoolTypeBean> getSchoolType() {
            return schoolType;
        }

        public static class SchoolAreaBean implements Typed {

            @Override
            public String getType() {
                // One fixed tag is shared by all instances of this class, and the four tags must
                // stay distinct from each other.
                return "SchoolArea";
            }

            /**
             * The id is an int, so an option with no id reads as 0 and cannot be told apart from a
             * real id of 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SchoolTypeBean implements Typed {

            @Override
            public String getType() {
                return "SchoolType";
            }

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class DegreeBean implements Typed {

            @Override
            public String getType() {
                // Differs from the "type_two" tag that the DegreeBean in CheckOtherFilterBean
                // returns, so the two degree classes cannot stand in for each other by tag.
                return "Degree";
            }

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class FameBean implements Typed {

            @Override
            public String getType() {
                return "Fame";
            }

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
