package com.lorvito.sqtwin.bean;

public class MajorCollectInfo {

    private String gid;
    private int major_id;
    private Integer school_id;
    private String search_id;
    private String major_list_id;
    private String fod;
    private int year;
    private int type;
    private int collect_type;

    public int getCollect_type() {
        return collect_type;
    }

    public String getFod() {
        return fod;
    }

    public String getGid() {
        return gid;
    }

    public int getMajor_id() {
        return major_id;
    }

    public String getMajor_list_id() {
        return major_list_id;
    }

    public Integer getSchool_id() {
        return school_id;
    }

    public String getSearch_id() {
        return search_id;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    public void setFod(String fod) {
        this.fod = fod;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public void setMajor_list_id(String major_list_id) {
        this.major_list_id = major_list_id;
    }

    public void setSchool_id(Integer school_id) {
        this.school_id = school_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
