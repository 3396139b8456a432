/*
 * Maps a status code and a list of rows, each with a name, an int has count, and use and tips
 * strings.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SurplusBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * An int, so a missing value reads as 0; use is a string and needs parsing before any
         * arithmetic with has.
         */
        private int has;
        private String use;
        private String tips;

        public String getName() {
            return name;
        }

        public int getHas() {
            return has;
        }

        public String getUse() {
            return use;
        }

        public String getTips() {
            return tips;
        }
    }
}
