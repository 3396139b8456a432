/*
 * Wraps a status code and a list of SchoolAreaInfo entries, both exposed read-only through
 * getters.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ProvinceInfo {
    private int status;
    private List<SchoolAreaInfo> data;

    public int getStatus() {
        return status;
    }

    public List<SchoolAreaInfo> getData() {
        return data;
    }
}
