/*
 * Carries the parameters of a collected major and moves them through an Android Parcel: gid, major
 * and school ids, search id, list id, fod, year, type and collect_type. The Parcel constructor
 * reads back exactly what writeToParcel writes, in the same order, and CREATOR uses that
 * constructor to rebuild instances. collect_type can be set but has no getter, so it travels in
 * the parcel without being read back through this class.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable: it goes to MajorReportPubZyActivity as the "to_majrepub" extra.
 */
public class MajorCollectInfo implements Parcelable {

    public static final Creator<MajorCollectInfo> CREATOR = new Creator<MajorCollectInfo>() {
        @Override
        public MajorCollectInfo createFromParcel(Parcel in) {
            return new MajorCollectInfo(in);
        }

        @Override
        public MajorCollectInfo[] newArray(int size) {
            return new MajorCollectInfo[size];
        }
    };

    private String gid;
    private int major_id;
    /**
     * Boxed, so it may be null. writeValue and readValue carry that null across the parcel, which
     * writeInt could not.
     */
    private Integer school_id;
    private String search_id;
    /**
     * Unlike major_id this is a String, and writeString also carries a null value.
     */
    private String major_list_id;
    private String fod;
    private int year;
    private int type;
    private int collect_type;

    public MajorCollectInfo() {
    }

    /**
     * Each read must match the type and position of the matching write. The Integer is read with
     * readValue because it was written with writeValue.
     */
    protected MajorCollectInfo(Parcel in) {
        gid = in.readString();
        major_id = in.readInt();
        // The cast is needed because readValue returns Object. It yields null when null was
        // written.
        school_id = (Integer) in.readValue(Integer.class.getClassLoader());
        search_id = in.readString();
        major_list_id = in.readString();
        fod = in.readString();
        year = in.readInt();
        type = in.readInt();
        collect_type = in.readInt();
    }

    public String getFod() {
        return fod;
    }

    public String getGid() {
        return gid;
    }

    public int getMajor_id() {
        return major_id;
    }

    public String getMajor_list_id() {
        return major_list_id;
    }

    public Integer getSchool_id() {
        return school_id;
    }

    public String getSearch_id() {
        return search_id;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    /**
     * Has no matching getter. The value is only written to and read from the parcel.
     */
    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    public void setFod(String fod) {
        this.fod = fod;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public void setMajor_list_id(String major_list_id) {
        this.major_list_id = major_list_id;
    }

    public void setSchool_id(Integer school_id) {
        this.school_id = school_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here fixes the order the Parcel constructor must read in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeInt(major_id);
        dest.writeValue(school_id);
        dest.writeString(search_id);
        dest.writeString(major_list_id);
        dest.writeString(fod);
        dest.writeInt(year);
        dest.writeInt(type);
        dest.writeInt(collect_type);
    }
}
