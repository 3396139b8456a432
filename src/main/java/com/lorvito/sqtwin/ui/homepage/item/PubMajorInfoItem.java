/*
 * Wraps the info bean of a PubMajReportBean for a report row; the view type is fixed at 0 and no
 * constructor sets it.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.PubMajReportBean;

public class PubMajorInfoItem extends ReportItem {
    private PubMajReportBean.DataBean.InfoBean info;

    @Override
    public int getItemType() {
        return 0;
    }

    public void setInfo(PubMajReportBean.DataBean.InfoBean info) {
        this.info = info;
    }

    public PubMajReportBean.DataBean.InfoBean getInfo() {
        return info;
    }
}
