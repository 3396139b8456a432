/*
 * Carries the identifiers for one school-level major report, plus the is985 and is211 flags,
 * between Android components as a Parcelable. writeToParcel writes gid, id, searchId, the three
 * ints and the two flags in that order, and the Parcel constructor reads them back in the same
 * order through CREATOR, so adding a field means changing both in step.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MajorReportSchInfo1 implements Parcelable {

    /**
     * The platform looks this field up by name to rebuild instances; each Parcel is handed to the
     * protected constructor.
     */
    public static final Creator<MajorReportSchInfo1> CREATOR = new Creator<MajorReportSchInfo1>() {
        @Override
        public MajorReportSchInfo1 createFromParcel(Parcel in) {
            return new MajorReportSchInfo1(in);
        }

        @Override
        public MajorReportSchInfo1[] newArray(int size) {
            return new MajorReportSchInfo1[size];
        }
    };

    private String gid;
    private String id;
    private String searchId;
    /**
     * schoolId, majorIdPublic and year are primitives, so an unset value crosses the Parcel as 0,
     * never as null.
     */
    private int schoolId;
    private int majorIdPublic;
    private int year;
    /**
     * is985 and is211 are strings, not booleans; writeString and readString carry a null flag
     * through as null.
     */
    private String is985;
    private String is211;

    public MajorReportSchInfo1() {
    }

    /**
     * The reads must follow the order in writeToParcel exactly. Swapping schoolId and year here,
     * for instance, would silently swap their values, since both are plain ints.
     */
    protected MajorReportSchInfo1(Parcel in) {
        gid = in.readString();
        id = in.readString();
        searchId = in.readString();
        schoolId = in.readInt();
        majorIdPublic = in.readInt();
        year = in.readInt();
        is985 = in.readString();
        is211 = in.readString();
    }

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public String getIs211() {
        return is211;
    }

    public String getIs985() {
        return is985;
    }

    public int getMajorIdPublic() {
        return majorIdPublic;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSearchId() {
        return searchId;
    }

    public int getYear() {
        return year;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs211(String is211) {
        this.is211 = is211;
    }

    public void setIs985(String is985) {
        this.is985 = is985;
    }

    public void setMajorIdPublic(int majorIdPublic) {
        this.majorIdPublic = majorIdPublic;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(id);
        dest.writeString(searchId);
        dest.writeInt(schoolId);
        dest.writeInt(majorIdPublic);
        dest.writeInt(year);
        dest.writeString(is985);
        dest.writeString(is211);
    }
}
