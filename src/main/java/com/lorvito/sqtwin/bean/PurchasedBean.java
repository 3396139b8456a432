/*
 * Models a response that holds years as strings and a list of FilterBean entries. Nothing in the
 * class pairs a year with a filter or checks that the two lists line up.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class PurchasedBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> year;
        private List<FilterBean> filter;

        public List<String> getYear() {
            return year;
        }

        public List<FilterBean> getFilter() {
            return filter;
        }
    }
}
