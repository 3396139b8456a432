/*
 * Wraps a status code and a list of ItemData entries, both exposed read-only through getters.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class PublicMajorChargeData {
    private int status;
    private List<ItemData> data;

    public int getStatus() {
        return status;
    }

    public List<ItemData> getData() {
        return data;
    }
}
