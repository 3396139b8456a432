/*
 * Wraps a status and a list of entries, each carrying only a name, all read through getters.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class RegisterSchool {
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

        public String getName() {
            return name;
        }
    }
}
