/*
 * Holds a name and value string pair that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is what the framework uses to rebuild instances.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreInfo implements Parcelable {
    private String name;
    private String value;

    /**
     * Leaves both fields null; only value can be set afterwards.
     */
    public ScoreInfo() {
    }

    /**
     * Reads name then value, matching the write order; swapping them would put the written value
     * into name.
     */
    protected ScoreInfo(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel source) {
            return new ScoreInfo(source);
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            // Used by Parcel to build typed arrays; slots start null.
            return new ScoreInfo[size];
        }
    };
}
