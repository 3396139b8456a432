/*
 * Holds three string identifiers that the constructor sets once and nothing changes afterwards,
 * since there are no setters; no value is checked, so any of them may be null.
 */
package com.lorvito.sqtwin.bean;

public class BeanId {

    private String provinceId;
    private String cityId;
    private String regionID;

    public BeanId(String provinceId, String cityId, String regionID) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.regionID = regionID;
    }

    public String getCityId() {
        return cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRegionID() {
        return regionID;
    }
}
