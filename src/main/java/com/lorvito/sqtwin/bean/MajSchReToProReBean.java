/*
 * Carries gid, tplid, year, type, degree, schoolId, industry and city through an Android Parcel so
 * they can pass between components. Callers fill a blank instance through the setters before it is
 * parceled. writeToParcel writes a string, five ints, then two strings, and the Parcel constructor
 * must read them back in the same order. CREATOR rebuilds instances from that stream.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MajSchReToProReBean implements Parcelable {

    /**
     * Android finds this public static field by name to recreate the object, and createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<MajSchReToProReBean> CREATOR = new Creator<MajSchReToProReBean>() {
        @Override
        public MajSchReToProReBean createFromParcel(Parcel in) {
            return new MajSchReToProReBean(in);
        }

        @Override
        public MajSchReToProReBean[] newArray(int size) {
            return new MajSchReToProReBean[size];
        }
    };

    private String gid;
    private int tplid;
    private int year;
    private int type;
    private int degree;
    private int schoolId;
    private String industry;
    private String city;

    public MajSchReToProReBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reading year before tplid, for example,
     * would swap their values without any error, since both are ints.
     */
    protected MajSchReToProReBean(Parcel in) {
        gid = in.readString();
        tplid = in.readInt();
        year = in.readInt();
        type = in.readInt();
        degree = in.readInt();
        schoolId = in.readInt();
        industry = in.readString();
        city = in.readString();
    }

    public String getCity() {
        return city;
    }

    public int getDegree() {
        return degree;
    }

    public String getGid() {
        return gid;
    }

    public String getIndustry() {
        return industry;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getTplid() {
        return tplid;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setTplid(int tplid) {
        this.tplid = tplid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added here must be read at the same position in the Parcel constructor. flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeInt(tplid);
        dest.writeInt(year);
        dest.writeInt(type);
        dest.writeInt(degree);
        dest.writeInt(schoolId);
        dest.writeString(industry);
        dest.writeString(city);
    }
}
