/*
 * Carries two ints and a name between components through a Parcel, and defines value equality over
 * all three fields so instances can be compared or used as keys in hash-based collections. The
 * Parcel constructor and writeToParcel share a fixed field order: CurrentId, then name, then id.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseBean1 implements Parcelable {
    private int CurrentId;
    private String name;
    private int id;

    public ChooseBean1(int currentId, String name, int id) {
        CurrentId = currentId;
        this.name = name;
        this.id = id;
    }

    /**
     * The read order must mirror writeToParcel. Swapping the reads would exchange the two ints and
     * misalign the string.
     */
    protected ChooseBean1(Parcel in) {
        CurrentId = in.readInt();
        name = in.readString();
        id = in.readInt();
    }

    public static final Creator<ChooseBean1> CREATOR = new Creator<ChooseBean1>() {
        @Override
        public ChooseBean1 createFromParcel(Parcel in) {
            return new ChooseBean1(in);
        }

        @Override
        public ChooseBean1[] newArray(int size) {
            return new ChooseBean1[size];
        }
    };

    public int getCurrentId() {
        return CurrentId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCurrentId(int currentId) {
        CurrentId = currentId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix, and name must not be null here. For example, CurrentId
        // 2, name "a" (hash 97) and id 5 give (2*31+97)*31+5 = 4934.
        int result = CurrentId;
        result = 31 * result + name.hashCode();
        result = 31 * result + id;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        ChooseBean1 chooseBean1 = (ChooseBean1) o;

        if (CurrentId != chooseBean1.CurrentId){
            return false;
        }
        if (id != chooseBean1.id){
            return false;
        }
        // The two ints are compared first so that a mismatch returns early. The name comparison
        // runs last and needs this object's name to be non-null.
        return name.equals(chooseBean1.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CurrentId);
        dest.writeString(name);
        dest.writeInt(id);
    }

    @Override
    public String toString() {
        return "ChooseBean1{" +
                "CurrentId=" + CurrentId +
                ", name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
