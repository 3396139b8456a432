/*
 * Carries a batch name, a string-to-string map and an int value as one mutable holder, each set
 * and read through plain accessors that do no checks or conversion.
 */
package com.lorvito.sqtwin.bean;

import java.util.HashMap;

public class RxBusSelectFiltrateBean {
    private String batchName;
    /**
     * Stored by reference, so changes the caller makes to the map after setting it are visible
     * here.
     */
    private HashMap<String,String> mHashmap;
    private int equal;

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public HashMap<String,String> getmHashmap() {
        return mHashmap;
    }

    public void setmHashmap(HashMap<String,String> mHashmap) {
        this.mHashmap = mHashmap;
    }

    /**
     * Returns the stored int exactly as setEqual put it; nothing converts it to a boolean, so
     * callers compare the number themselves.
     */
    public int isEqual() {
        return equal;
    }

    public void setEqual(int equal) {
        this.equal = equal;
    }
}
