package com.lorvito.sqtwin.bean;

import java.util.List;

public class MajorDetailsInfo {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
