package com.lorvito.sqtwin.bean;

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

        public static class SchoolAreaBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SchoolTypeBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class DegreeBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class FameBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
