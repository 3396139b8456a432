/*
 * A plain mutable holder for a gid, a selected-major string, a city id kept as a String, an
 * admission batch, a filter id and a list of VolunteerDataBean entries. It has only getters and
 * setters and does not implement Parcelable, so unlike UpdateFiltrateBean it cannot be placed in a
 * Bundle as a parcel.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class UpdateMyIntentionListGaoJieJing {
    private String in_city_id;
    private String gid;
    private String selectMajor;
    private Integer admissionBatch;
    private Integer filter_id;
    private List<VolunteerDataBean> VolunteerData;

    public Integer getAdmissionBatch() {
        return admissionBatch;
    }

    public Integer getFilter_id() {
        return filter_id;
    }

    public String getGid() {
        return gid;
    }

    public String getIn_city_id() {
        return in_city_id;
    }

    public String getSelectMajor() {
        return selectMajor;
    }

    public List<VolunteerDataBean> getVolunteerData() {
        return VolunteerData;
    }

    public void setAdmissionBatch(Integer admissionBatch) {
        this.admissionBatch = admissionBatch;
    }

    public void setFilter_id(Integer filter_id) {
        this.filter_id = filter_id;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIn_city_id(String in_city_id) {
        this.in_city_id = in_city_id;
    }

    public void setSelectMajor(String selectMajor) {
        this.selectMajor = selectMajor;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so both sides see later changes.
     */
    public void setVolunteerData(List<VolunteerDataBean> volunteerData) {
        VolunteerData = volunteerData;
    }
}
