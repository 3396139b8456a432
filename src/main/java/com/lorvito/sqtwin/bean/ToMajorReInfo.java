/*
 * Bundles the identifiers of one major entry (schoolId, majorIdPublic, year, id and searchId as
 * ints, plus the String gid) and moves them through an Android Parcel. Outside unparceling, only
 * the no-argument constructor and the setters fill it, so any int that is never set stays 0 and
 * gid stays null.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ToMajorReInfo implements Parcelable {

    private int schoolId;
    private int majorIdPublic;
    private int year;
    private int id;
    private int searchId;
    private String gid;

    public ToMajorReInfo() {
    }

    /**
     * Reads five ints and then gid, in the order writeToParcel writes them. Parcel's writeString
     * and readString carry null, so a null gid survives the round trip.
     */
    protected ToMajorReInfo(Parcel in) {
        schoolId = in.readInt();
        majorIdPublic = in.readInt();
        year = in.readInt();
        id = in.readInt();
        searchId = in.readInt();
        gid = in.readString();
    }

    /**
     * Must stay public, static and called CREATOR so the platform can find it when unparceling.
     */
    public static final Creator<ToMajorReInfo> CREATOR = new Creator<ToMajorReInfo>() {
        @Override
        public ToMajorReInfo createFromParcel(Parcel in) {
            return new ToMajorReInfo(in);
        }

        @Override
        public ToMajorReInfo[] newArray(int size) {
            return new ToMajorReInfo[size];
        }
    };

    public String getGid() {
        return gid;
    }

    public int getId() {
        return id;
    }

    public int getMajorIdPublic() {
        return majorIdPublic;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getSearchId() {
        return searchId;
    }

    public int getYear() {
        return year;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajorIdPublic(int majorIdPublic) {
        this.majorIdPublic = majorIdPublic;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Prints all six fields; an unset gid appears as null and unset ints as 0.
     */
    @Override
    public String toString() {
        return "ToMajorReInfo{" +
                "schoolId=" + schoolId +
                ", majorIdPublic=" + majorIdPublic +
                ", year=" + year +
                ", id=" + id +
                ", searchId=" + searchId +
                ", gid=" + gid +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(schoolId);
        dest.writeInt(majorIdPublic);
        dest.writeInt(year);
        dest.writeInt(id);
        dest.writeInt(searchId);
        dest.writeString(gid);
    }
}
