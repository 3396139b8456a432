package com.lorvito.sqtwin.bean;

public class MajorCollectInfo {

    private int major_id;
    private int collect_type;

    public int getCollect_type() {
        return collect_type;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }
}
