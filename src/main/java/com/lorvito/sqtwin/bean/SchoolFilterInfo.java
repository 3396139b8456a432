/*
 * Mirrors a response whose data holds four lists of SchoolAreaBean id-name pairs, named degree,
 * schoolArea, fame and schoolType, plus a sumList of SumListBean groups. Each SumListBean pairs a
 * type string with its own SchoolAreaBean list and an expand flag that starts true and can be
 * changed through setExpend. Every list is stored and returned by reference, so callers share it
 * with this object.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SchoolFilterInfo{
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private List<SchoolAreaBean> degree;
        private List<SchoolAreaBean> schoolArea;
        private List<SchoolAreaBean> fame;
        private List<SchoolAreaBean> schoolType;
        private List<SumListBean> sumList;

        public List<SchoolAreaBean> getDegree() {
            return degree;
        }

        public List<SchoolAreaBean> getFame() {
            return fame;
        }

        public List<SchoolAreaBean> getSchoolArea() {
            return schoolArea;
        }

        public List<SchoolAreaBean> getSchoolType() {
            return schoolType;
        }

        public List<SumListBean> getSumList() {
            return sumList;
        }

        public void setDegree(List<SchoolAreaBean> degree) {
            this.degree = degree;
        }

        public void setFame(List<SchoolAreaBean> fame) {
            this.fame = fame;
        }

        public void setSchoolArea(List<SchoolAreaBean> schoolArea) {
            this.schoolArea = schoolArea;
        }

        public void setSchoolType(List<SchoolAreaBean> schoolType) {
            this.schoolType = schoolType;
        }

        public void setSumList(List<SumListBean> sumList) {
            this.sumList = sumList;
        }

        /**
         * SumListBean has only a two-argument constructor, so type and list are given when it is
         * built; isExpend is not a constructor argument and starts as true whenever that
         * constructor runs.
         */
        public static class SumListBean {
            private String type;
            private boolean isExpend = true;//是否展开
            private List<SchoolAreaBean> schoolArea;

            public SumListBean(String type, List<SchoolAreaBean> schoolArea) {
                this.type = type;
                this.schoolArea = schoolArea;
            }

            public List<SchoolAreaBean> getSchoolArea() {
                return schoolArea;
            }

            public String getType() {
                return type;
            }

            public boolean isExpend() {
                return isExpend;
            }

            /**
             * setExpend changes only the flag; schoolArea is left untouched, so any caller that
             * reacts to the flag has to read isExpend again.
             */
            public void setExpend(boolean expend) {
                isExpend = expend;
            }

            public void setSchoolArea(List<SchoolAreaBean> schoolArea) {
                this.schoolArea = schoolArea;
            }

            public void setType(String type) {
                this.type = type;
            }

        }

        /**
         * SchoolAreaBean is the element type of the four lists in DataBean and of each
         * SumListBean's schoolArea list; id reads as 0 and name as null when never set.
         */
        public static class SchoolAreaBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
