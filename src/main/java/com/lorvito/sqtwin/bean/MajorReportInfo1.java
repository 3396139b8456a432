/*
 * Carries the identifiers of one major report (id, searchId, school, public major, year, fod and
 * gid) so they can be set field by field and passed between Android components as a Parcelable.
 * writeToParcel flattens the seven fields in a fixed order, and the Parcel constructor reads them
 * back in that same order through CREATOR, so the two sequences must always change together.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MajorReportInfo1 implements Parcelable {

    /**
     * The platform finds this public static field by name when it rebuilds the object from a
     * Parcel; createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<MajorReportInfo1> CREATOR = new Creator<MajorReportInfo1>() {
        @Override
        public MajorReportInfo1 createFromParcel(Parcel in) {
            return new MajorReportInfo1(in);
        }

        @Override
        public MajorReportInfo1[] newArray(int size) {
            return new MajorReportInfo1[size];
        }
    };

    private String id;
    private String searchId;
    /**
     * schoolId and year are boxed Integers and may be null, unlike majorIdPublic, which is a
     * primitive that defaults to 0.
     */
    private Integer schoolId;
    private int majorIdPublic;
    private Integer year;
    private String fod;
    private String gid;

    public MajorReportInfo1() {
    }

    protected MajorReportInfo1(Parcel in) {
        id = in.readString();
        searchId = in.readString();
        // readValue reads the type tag that writeValue wrote, so a null schoolId comes back as
        // null rather than 0.
        schoolId = (Integer) in.readValue(Integer.class.getClassLoader());
        majorIdPublic = in.readInt();
        year = (Integer) in.readValue(Integer.class.getClassLoader());
        fod = in.readString();
        gid = in.readString();
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getFod() {
        return fod;
    }

    public String getId() {
        return id;
    }

    public int getMajorIdPublic() {
        return majorIdPublic;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSearchId() {
        return searchId;
    }

    public Integer getYear() {
        return year;
    }

    public void setFod(String fod) {
        this.fod = fod;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMajorIdPublic(int majorIdPublic) {
        this.majorIdPublic = majorIdPublic;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(searchId);
        // writeValue is used for the two Integer fields because writeInt would unbox them and
        // throw on null; for example, a report whose year was never set comes back with year ==
        // null.
        dest.writeValue(schoolId);
        dest.writeInt(majorIdPublic);
        dest.writeValue(year);
        dest.writeString(fod);
        dest.writeString(gid);
    }
}
