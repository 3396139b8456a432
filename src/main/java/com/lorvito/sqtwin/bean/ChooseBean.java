/*
 * Parcelable id and name pair that can pass between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, id then name. The order matters
 * because a Parcel is read in sequence and carries no field labels.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseBean implements Parcelable {

    public static final Creator<ChooseBean> CREATOR = new Creator<ChooseBean>() {
        @Override
        public ChooseBean createFromParcel(Parcel in) {
            return new ChooseBean(in);
        }

        @Override
        public ChooseBean[] newArray(int size) {
            return new ChooseBean[size];
        }
    };

    private int id;
    private String name;

    public ChooseBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must go at the same position in
     * both methods.
     */
    protected ChooseBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public ChooseBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
