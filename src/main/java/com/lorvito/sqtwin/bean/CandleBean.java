/*
 * Holds three strings, labelled top, middle and bottom, which are set together through the
 * constructor and can be read or replaced one at a time. Unlike the Parcelable beans beside it, it
 * has no Parcel support, so it cannot travel in a Parcel as it stands.
 */
package com.lorvito.sqtwin.bean;

public class CandleBean {
       private String topStr;
    private String middleStr;
    private String bottomStr;

    public CandleBean(String topStr, String middleStr, String bottomStr) {
        this.topStr = topStr;
        this.middleStr = middleStr;
        this.bottomStr = bottomStr;
    }

    public String getBottomStr() {
        return bottomStr;
    }

    public String getMiddleStr() {
        return middleStr;
    }

    public String getTopStr() {
        return topStr;
    }

    public void setBottomStr(String bottomStr) {
        this.bottomStr = bottomStr;
    }

    public void setMiddleStr(String middleStr) {
        this.middleStr = middleStr;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as topStr='null'.
        return "CandleBean{" +
                "topStr='" + topStr + '\'' +
                ", middleStr='" + middleStr + '\'' +
                ", bottomStr='" + bottomStr + '\'' +
                '}';
    }
}
