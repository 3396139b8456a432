/*
 * Holds an id, name, type and isgrey value and implements Parcelable so instances can travel
 * through Android parcels. writeToParcel writes the four fields in the order id, name, type,
 * isgrey, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolAreaInfo implements Parcelable {
    private int id;
    private String name;
    private int type;
    private int isgrey;

    /**
     * The no-argument constructor leaves name null and the three ints at 0.
     */
    public SchoolAreaInfo() {
    }

    public SchoolAreaInfo(int id, String name, int type, int isgrey) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.isgrey = isgrey;
    }

    /**
     * The read order must match writeToParcel exactly; a new field has to be added at the same
     * position in both methods, or every later read takes the wrong value.
     */
    protected SchoolAreaInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        isgrey = in.readInt();
    }

    public static final Creator<SchoolAreaInfo> CREATOR = new Creator<SchoolAreaInfo>() {
        @Override
        public SchoolAreaInfo createFromParcel(Parcel in) {
            return new SchoolAreaInfo(in);
        }

        @Override
        public SchoolAreaInfo[] newArray(int size) {
            return new SchoolAreaInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getIsgrey() {
        return isgrey;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsgrey(int isgrey) {
        this.isgrey = isgrey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(isgrey);
    }
}
