/*
 * Holds one info bean for a report row under a view type passed to the constructor, in the same
 * shape as InfoItem.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.InfoBean;

public class ReportInfoItem extends ReportItem {
    private int itemType;
    private InfoBean info;

    public ReportInfoItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public InfoBean getInfo() {
        return info;
    }
}
