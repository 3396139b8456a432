/*
 * Mutable holder of gid, majorIdBase, year, type, degree, schoolId and city, each with a getter
 * and setter, so one instance can be filled step by step and read back.
 */
package com.lorvito.sqtwin.bean;

public class PubMajReportTbInfo {
    private String gid;
    /**
     * The int fields default to 0 when never set, so a 0 cannot be told apart from an unset value.
     * gid and city default to null.
     */
    private int majorIdBase;
    private int year;
    private int type;
    private int degree;
    private int schoolId;
    private String city;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getMajorIdBase() {
        return majorIdBase;
    }

    public void setMajorIdBase(int majorIdBase) {
        this.majorIdBase = majorIdBase;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
