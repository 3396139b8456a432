package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * Models a status plus a list of id and name pairs. The list is null, not empty, when the payload
 * omits it.
 */
public class VolunteerListBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
