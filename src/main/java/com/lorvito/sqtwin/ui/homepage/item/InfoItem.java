/*
 * Wraps one info bean for a report row whose view type is given at construction; getInfo returns
 * null until setInfo runs.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.InfoBean;

public class InfoItem extends ReportItem {
    private int itemType;
    private InfoBean info;

    public InfoItem(int itemType) {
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
