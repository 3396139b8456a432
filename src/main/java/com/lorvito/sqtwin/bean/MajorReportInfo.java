/*
 * Gathers gid, id, searchId, schoolId, majorIdPublic, year and fod through setters and returns
 * them through getters, with no other logic.
 */
package com.lorvito.sqtwin.bean;

public class MajorReportInfo {

    private String gid;
    private String id;
    private String searchId;
    /**
     * schoolId and year are Integer and may be null. majorIdPublic and fod are int and default to
     * 0, so 0 can't be told apart from unset.
     */
    private Integer schoolId;
    private int majorIdPublic;
    private Integer year;
    private int fod;

    public int getFod() {
        return fod;
    }

    public String getGid() {
        return gid;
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

    public void setFod(int fod) {
        this.fod = fod;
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

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
