package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * Models a status and a list of groups, each with a firstname and a list of SelectMajorBean
 * entries.
 */
public class VolunteerAllMajorInfo {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String firstname;
        private List<SelectMajorBean> majorArr;
        /**
         * The only settable field, so it is the only one callers can change after parsing. It
         * starts false for every group.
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
