/*
 * Pairs a tplId with a year and makes the pair Parcelable, so it can be passed between Android
 * components inside a Bundle or Intent.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProCompareInfo implements Parcelable {
    private String tplId;
    private String year;

    public ProCompareInfo() {
    }

    /**
     * Reads tplId and then year. This order must match writeToParcel, or the two strings come back
     * swapped.
     */
    protected ProCompareInfo(Parcel in) {
        this.tplId = in.readString();
        this.year = in.readString();
    }

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tplId);
        dest.writeString(this.year);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so renaming it
     * breaks unparceling.
     */
    public static final Creator<ProCompareInfo> CREATOR = new Creator<ProCompareInfo>() {
        @Override
        public ProCompareInfo createFromParcel(Parcel source) {
            return new ProCompareInfo(source);
        }

        @Override
        public ProCompareInfo[] newArray(int size) {
            return new ProCompareInfo[size];
        }
    };
}
