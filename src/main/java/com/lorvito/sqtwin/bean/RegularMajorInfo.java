/*
 * Models majors grouped under a firstname heading, each group holding its list of SelectMajorBean
 * entries.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class RegularMajorInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataInfo> data;

        public List<DataInfo> getData() {
            return data;
        }

        public static class DataInfo {
            private String firstname;
            private List<SelectMajorBean> majorArr;
            /**
             * expand is the only mutable field. It starts false and changes only through
             * setExpand, and the flag lives in this object, so a new instance always starts false
             * again.
             */
            private boolean expand;

            public String getFirstname() {
                return firstname;
            }

            public List<SelectMajorBean> getMajorArr() {
                return majorArr;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }
        }
    }
}
