/*
 * Wraps a SparseArray of strings so it can be carried through a Parcel, for example inside an
 * Intent or Bundle. The CREATOR rebuilds the object through the protected Parcel constructor,
 * which must read exactly what writeToParcel wrote.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * 用于传递SparseArray
 */

public class BeanSparray implements Parcelable {
    private SparseArray<String> dataArray;

    public BeanSparray() {
    }

    protected BeanSparray(Parcel in) {

        // Reads back the single value that writeToParcel stores with writeSparseArray. The String
        // class loader is passed so the stored values can be restored.
        dataArray = in.readSparseArray(String.class.getClassLoader());
    }

    public static final Creator<BeanSparray> CREATOR = new Creator<BeanSparray>() {
        @Override
        public BeanSparray createFromParcel(Parcel in) {
            return new BeanSparray(in);
        }

        @Override
        public BeanSparray[] newArray(int size) {
            return new BeanSparray[size];
        }
    };

    public SparseArray<String> getDataArray() {
        return dataArray;
    }

    public void setDataArray(SparseArray<String> dataArray) {
        this.dataArray = dataArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeSparseArray(dataArray);
    }
}
