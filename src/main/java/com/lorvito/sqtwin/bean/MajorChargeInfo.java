package com.lorvito.sqtwin.bean;

public class MajorChargeInfo {

    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
