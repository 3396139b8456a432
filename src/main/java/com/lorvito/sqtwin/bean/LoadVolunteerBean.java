/*
 * Collects gid, fid, batch, type, vid, name and a list of VolunteerDataBean through setters only.
 * Nothing in the class reads the values back, so they leave only by reflection on the private
 * fields.
 */
package com.lorvito.sqtwin.bean;

import java.util.ArrayList;
import java.util.List;

public class LoadVolunteerBean {

    private String gid;
    private String fid;
    private String batch;
    private String type;
    private String vid;
    private String name;
    private ArrayList<VolunteerDataBean> volunteerData;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Accepts only an ArrayList because the field is declared that way. The caller's list is
     * stored, not copied, so later changes to it show here.
     */
    public void setVolunteerData(ArrayList<VolunteerDataBean> volunteerData) {
        this.volunteerData = volunteerData;
    }
}
