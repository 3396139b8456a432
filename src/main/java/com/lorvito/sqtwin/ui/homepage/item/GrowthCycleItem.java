/*
 * Keeps the list of growth-cycle beans for a report row together with a position index, under a
 * view type fixed by the constructor.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.ProReportTplBean;

import java.util.List;

public class GrowthCycleItem extends ReportItem {
    private int itemType;
    private List<ProReportTplBean.DataBeanXX.TplGrowthCycleBean> growthCycles;
    /**
     * Starts at 0 and is stored as given, independent of the size of growthCycles.
     */
    private int index=0;

    public GrowthCycleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setGrowthCycles(List<ProReportTplBean.DataBeanXX.TplGrowthCycleBean> growthCycles) {
        this.growthCycles = growthCycles;
    }

    public List<ProReportTplBean.DataBeanXX.TplGrowthCycleBean> getGrowthCycles() {
        return growthCycles;
    }

    public int getIndex() {
        return index;
    }
}
