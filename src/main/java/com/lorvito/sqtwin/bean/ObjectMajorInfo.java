/*
 * A response holder: a status code plus a data part whose item list comes from parsed input,
 * alongside a long-keyed sparse array of the same items that is marked transient and is set only
 * by callers through setSparseArray.
 */
package com.lorvito.sqtwin.bean;

import android.util.LongSparseArray;

import java.util.List;

public class ObjectMajorInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemBean> list;
        private transient LongSparseArray<ItemBean> sparseArray;

        public List<ItemBean> getList() {
            return list;
        }

        public LongSparseArray<ItemBean> getSparseArray() {
            return sparseArray;
        }

        public void setSparseArray(LongSparseArray<ItemBean> sparseArray) {
            this.sparseArray = sparseArray;
        }
    }
}
