/*
 * Carries a type, batch and area id as ints plus an area name, and can pass between Android
 * components through a Parcel. The Parcel constructor reads the four values in the same order
 * writeToParcel writes them, and toString prints all four.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Filtrate implements Parcelable {
    /**
     * 类型
     */
    private int type;
    /**
     * 批次
     */
    private int batch;
    /**
     * 地域
     */
    private int areaid;
    private String areaName;

    public Filtrate() {
    }

    /**
     * The order must match writeToParcel: three ints, then the string. Reordering batch and areaid
     * on only one side would swap their values on the receiving side.
     */
    protected Filtrate(Parcel in) {
        type = in.readInt();
        batch = in.readInt();
        areaid = in.readInt();
        areaName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(batch);
        dest.writeInt(areaid);
        dest.writeString(areaName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Filtrate> CREATOR = new Creator<Filtrate>() {
        @Override
        public Filtrate createFromParcel(Parcel in) {
            return new Filtrate(in);
        }

        @Override
        public Filtrate[] newArray(int size) {
            return new Filtrate[size];
        }
    };

    public String getAreaName() {
        return areaName;
    }

    public int getAreaid() {
        return areaid;
    }

    public int getBatch() {
        return batch;
    }

    public int getType() {
        return type;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // areaName is wrapped in quotes, so a null name prints as areaName='null'. For example, 1,
        // 2, 3 and null give Filtrate{type=1, batch=2, areaid=3, areaName='null'}.
        return "Filtrate{" +
                "type=" + type +
                ", batch=" + batch +
                ", areaid=" + areaid +
                ", areaName='" + areaName + '\'' +
                '}';
    }
}
