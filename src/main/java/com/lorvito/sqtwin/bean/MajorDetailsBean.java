/*
 * Holds eight String settings and an int pageId for a major-detail view, with plain getters and
 * setters and a toString that prints every field.
 */
package com.lorvito.sqtwin.bean;

/**
 * 专业详情
 */

public class MajorDetailsBean {

    /**
     * Every accessor stores or returns the reference unchanged, with no trimming, validation or
     * null check.
     */
    private String gid;
    private String areaId;
    private String optMajorId;
    private String schoolAttr;
    private String mode;
    private String subjects;
    private String proCpsOrder;
    private String avgSalaryOrder;
    /**
     * A primitive int, so it starts at 0 rather than null when never set, while each String field
     * starts as null.
     */
    private int pageId;

    public String getAreaId() {
        return areaId;
    }

    public String getAvgSalaryOrder() {
        return avgSalaryOrder;
    }

    public String getGid() {
        return gid;
    }

    public String getMode() {
        return mode;
    }

    public String getOptMajorId() {
        return optMajorId;
    }

    public int getPageId() {
        return pageId;
    }

    public String getProCpsOrder() {
        return proCpsOrder;
    }

    public String getSchoolAttr() {
        return schoolAttr;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAvgSalaryOrder(String avgSalaryOrder) {
        this.avgSalaryOrder = avgSalaryOrder;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOptMajorId(String optMajorId) {
        this.optMajorId = optMajorId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setProCpsOrder(String proCpsOrder) {
        this.proCpsOrder = proCpsOrder;
    }

    public void setSchoolAttr(String schoolAttr) {
        this.schoolAttr = schoolAttr;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    /**
     * Prints fields in declaration order, with String values in single quotes and pageId bare;
     * concatenation turns an unset field into the text null, so an unset gid prints gid='null',
     * the same as a gid holding the string "null".
     */
    @Override
    public String toString() {
        return "MajorDetailsBean{" +
                "gid='" + gid + '\'' +
                ", areaId='" + areaId + '\'' +
                ", optMajorId='" + optMajorId + '\'' +
                ", schoolAttr='" + schoolAttr + '\'' +
                ", mode='" + mode + '\'' +
                ", subjects='" + subjects + '\'' +
                ", proCpsOrder='" + proCpsOrder + '\'' +
                ", avgSalaryOrder='" + avgSalaryOrder + '\'' +
                ", pageId=" + pageId +
                '}';
    }
}
