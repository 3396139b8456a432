/*
 * Gathers gid, year, major_id, school_id, search_id and major_list_id through setters, for callers
 * to read back through getters.
 */
package com.lorvito.sqtwin.bean;

public class MajorChargeInfo {

    private String gid;
    /**
     * year and school_id are Integer, so unlike the int fields they stay null when never set.
     * Unboxing a null one into an int throws NullPointerException.
     */
    private Integer year;
    /**
     * major_id and major_list_id are int and default to 0, so 0 can't be told apart from unset.
     */
    private int major_id;
    private Integer school_id;
    private String search_id;
    private int major_list_id;

    public String getGid() {
        return gid;
    }

    public int getMajor_id() {
        return major_id;
    }

    public int getMajor_list_id() {
        return major_list_id;
    }

    public Integer getSchool_id() {
        return school_id;
    }

    public String getSearch_id() {
        return search_id;
    }

    public Integer getYear() {
        return year;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public void setMajor_list_id(int major_list_id) {
        this.major_list_id = major_list_id;
    }

    public void setSchool_id(Integer school_id) {
        this.school_id = school_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
