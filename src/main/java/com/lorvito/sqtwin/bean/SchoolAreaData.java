/*
 * Maps a response whose status code sits beside a DataBean. The DataBean in turn holds the actual
 * list of SchoolAreaInfo, so callers go through getData().getData() to reach it.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SchoolAreaData {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolAreaInfo> data;

        public List<SchoolAreaInfo> getData() {
            return data;
        }
    }
}
