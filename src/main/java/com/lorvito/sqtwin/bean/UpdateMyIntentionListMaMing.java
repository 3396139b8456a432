/*
 * A plain mutable holder, close to UpdateMyIntentionListGaoJieJing, but with in_city_id as an
 * Integer, added step, name and fid fields, and no filter_id. It only stores and returns values
 * and does not implement Parcelable.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class UpdateMyIntentionListMaMing {
    /**
     * An Integer here, whereas UpdateMyIntentionListGaoJieJing keeps in_city_id as a String, so
     * moving the value between the two needs a conversion.
     */
    private Integer in_city_id;
    private String gid;
    private String selectMajor;
    private Integer admissionBatch;
    private Integer step;
    private String name;
    private List<VolunteerDataBean> VolunteerData;

    private Integer fid;

    public Integer getAdmissionBatch() {
        return admissionBatch;
    }

    public Integer getFid() {
        return fid;
    }

    public String getGid() {
        return gid;
    }

    public Integer getIn_city_id() {
        return in_city_id;
    }

    public String getName() {
        return name;
    }

    public String getSelectMajor() {
        return selectMajor;
    }

    public Integer getStep() {
        return step;
    }

    public List<VolunteerDataBean> getVolunteerData() {
        return VolunteerData;
    }

    public void setAdmissionBatch(Integer admissionBatch) {
        this.admissionBatch = admissionBatch;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIn_city_id(Integer in_city_id) {
        this.in_city_id = in_city_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectMajor(String selectMajor) {
        this.selectMajor = selectMajor;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    /**
     * Stores the given list reference itself, so changes the caller makes afterwards are visible
     * through getVolunteerData.
     */
    public void setVolunteerData(List<VolunteerDataBean> volunteerData) {
        VolunteerData = volunteerData;
    }


}
