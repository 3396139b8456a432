/*
 * A self-nesting node: results lists children of the same type, and the boolean flag is the only
 * field callers can set.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ThreeItemInfo {
    private boolean isExpading;
    private List<ThreeItemInfo> results;

    public boolean getIsExpading() {
        return isExpading;
    }

    public void setIsExpading(boolean isExpading) {
        this.isExpading = isExpading;
    }

    public List<ThreeItemInfo> getResults() {
        return results;
    }
}
