/*
 * Carries a semester id and a list of name strings between Android components as a Parcelable,
 * writing the int before the list and reading them back in that order.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewScoreNameListBean implements Parcelable {
    private int semesterId;
    private List<String> data;

    /**
     * Keeps the given list reference as is, so later changes to the caller's list show through
     * getData.
     */
    public NewScoreNameListBean(int semesterId, List<String> data) {
        this.semesterId = semesterId;
        this.data = data;
    }

    protected NewScoreNameListBean(Parcel in) {
        this.semesterId = in.readInt();
        // createStringArrayList reads what writeStringList wrote: a null list comes back as null,
        // and an empty one comes back as an empty list.
        this.data = in.createStringArrayList();
    }

    public int getSemesterId() {
        return semesterId;
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.semesterId);
        dest.writeStringList(this.data);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<NewScoreNameListBean> CREATOR = new Creator<NewScoreNameListBean>() {
        @Override
        public NewScoreNameListBean createFromParcel(Parcel source) {
            return new NewScoreNameListBean(source);
        }

        @Override
        public NewScoreNameListBean[] newArray(int size) {
            return new NewScoreNameListBean[size];
        }
    };
}
