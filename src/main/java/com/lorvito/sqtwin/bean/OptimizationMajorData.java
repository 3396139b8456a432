/*
 * Wraps a status around a DataBean that holds a list of SelectMajorBean entries and, separately,
 * an int-keyed SparseArray of them that callers set.
 */
package com.lorvito.sqtwin.bean;

import android.util.SparseArray;

import java.util.List;

public class OptimizationMajorData {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SelectMajorBean> list;
        /**
         * Being transient, this field is neither read nor written by serialization, so
         * getSparseArray returns null until a caller builds the array and passes it to
         * setSparseArray. Nothing here keeps list and sparseArray in step.
         */
        private transient SparseArray<SelectMajorBean> sparseArray;

        public List<SelectMajorBean> getList() {
            return list;
        }

        public SparseArray<SelectMajorBean> getSparseArray() {
            return sparseArray;
        }

        public void setSparseArray(SparseArray<SelectMajorBean> sparseArray) {
            this.sparseArray = sparseArray;
        }
    }
}
