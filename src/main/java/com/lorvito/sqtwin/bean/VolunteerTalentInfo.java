package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * Wraps an outer status and a DataBeanX that holds its own status, a url and a list of
 * SelectMajorBean entries.
 */
public class VolunteerTalentInfo {
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * A second status, distinct from the outer one. Both default to 0.
         */
        private int status;
        private String url;
        private List<SelectMajorBean> data;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public List<SelectMajorBean> getData() {
            return data;
        }
    }
}
