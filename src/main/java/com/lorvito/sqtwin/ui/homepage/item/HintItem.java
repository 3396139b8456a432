/*
 * Wraps one hint bean for a report row whose view type is given at construction; the hint stays
 * null until setHint is called.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.ReportHintBean;

public class HintItem extends ReportItem {
    private int itemType;
    private ReportHintBean hint;

    public HintItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setHint(ReportHintBean hint) {
        this.hint = hint;
    }

    public ReportHintBean getHint() {
        return hint;
    }
}
