/*
 * Parcelable pair of a major category and its city, written and read in the same order, major
 * first and then majorCity. Two instances are equal only when both strings match.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 批次信息的更新
 */

public class BatchInfoUpdate implements Parcelable {

    //大类
    private String major;
    //地点
    private String majorCity;

    /**
     * Reads in the same order that writeToParcel writes; swapping these two lines would exchange
     * major and city on the receiving side.
     */
    protected BatchInfoUpdate(Parcel in) {
        major = in.readString();
        majorCity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(major);
        dest.writeString(majorCity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BatchInfoUpdate(String major, String majorCity) {
        this.major = major;
        this.majorCity = majorCity;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajorCity() {
        return majorCity;
    }

    public void setMajorCity(String majorCity) {
        this.majorCity = majorCity;
    }

    public static final Creator<BatchInfoUpdate> CREATOR = new Creator<BatchInfoUpdate>() {
        @Override
        public BatchInfoUpdate createFromParcel(Parcel in) {
            return new BatchInfoUpdate(in);
        }

        @Override
        public BatchInfoUpdate[] newArray(int size) {
            return new BatchInfoUpdate[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BatchInfoUpdate that = (BatchInfoUpdate) o;

        // Both fields must be non-null on this object; the other object's fields may be null and
        // then just give false.
        if (!major.equals(that.major)) return false;
        return majorCity.equals(that.majorCity);

    }

    @Override
    public int hashCode() {
        int result = major.hashCode();
        // Standard 31-multiplier combination, hash = 31 * hash(major) + hash(majorCity), so
        // swapping the two values usually gives a different hash.
        result = 31 * result + majorCity.hashCode();
        return result;
    }
}
