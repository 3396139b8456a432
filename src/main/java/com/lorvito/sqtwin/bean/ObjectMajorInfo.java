/*
 * Wraps a status around a DataBean that holds a list of ItemBean entries and, separately, an
 * int-keyed SparseArray of them.
 */
package com.lorvito.sqtwin.bean;

import android.util.SparseArray;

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
        /**
         * Marked transient, so serialization skips it. It stays null until setSparseArray is
         * called, and nothing here fills it from list.
         */
        private transient SparseArray<ItemBean> sparseArray;

        public List<ItemBean> getList() {
            return list;
        }

        public SparseArray<ItemBean> getSparseArray() {
            return sparseArray;
        }

        public void setSparseArray(SparseArray<ItemBean> sparseArray) {
            this.sparseArray = sparseArray;
        }
    }
}
