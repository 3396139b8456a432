package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * Holds a status and a flat list of SelectMajorBean results, which is null when absent.
 */
public class VolunteerSearchMajorInfo {
    private int status;
    private List<SelectMajorBean> data;

    public int getStatus() {
        return status;
    }

    public List<SelectMajorBean> getData() {
        return data;
    }
}
