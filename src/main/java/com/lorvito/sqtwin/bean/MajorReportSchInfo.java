/*
 * Holds the five identifiers of a school-level report (gid, id, school, public major and year) as
 * plain mutable fields. Unlike MajorReportSchInfo1, it is not Parcelable and has no searchId, and
 * its numeric ids are primitives, so an unset one reads 0.
 */
package com.lorvito.sqtwin.bean;

public class MajorReportSchInfo {

    private String gid;
    private String id;
    private int schoolId;
    private int majorIdPublic;
    private int year;

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public int getMajorIdPublic() {
        return majorIdPublic;
    }

    public int getSchoolId() {
        return schoolId;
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

    public void setMajorIdPublic(int majorIdPublic) {
        this.majorIdPublic = majorIdPublic;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
