/*
 * Holds a gid string with an integer year and major id; unset ints read back as 0, so a missing
 * value cannot be told apart from zero.
 */
package com.lorvito.sqtwin.bean;

public class MajorRepPubInfo {
    private String gid;
    private int year;
    private int major_id;

    public String getGid() {
        return gid;
    }

    public int getMajor_id() {
        return major_id;
    }

    public int getYear() {
        return year;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
