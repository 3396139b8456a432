/*
 * Groups a filter-info bean, an info bean and a text string for one report row; its view type is
 * always 0, whatever it holds.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.InfoBean;
import com.lorvito.sqtwin.bean.MajorReportBean;

public class FilterItem extends ReportItem {
    /**
     * Null until setFilterInfo runs; each getter returns the stored reference as it was set.
     */
    private MajorReportBean.DataBeanXX.FilterInfo filterInfo;
    private String text;
    private InfoBean info;

    @Override
    public int getItemType() {
        return 0;
    }


    public MajorReportBean.DataBeanXX.FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public String getText() {
        return text;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setFilterInfo(MajorReportBean.DataBeanXX.FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public void setText(String text) {
        this.text = text;
    }
}
