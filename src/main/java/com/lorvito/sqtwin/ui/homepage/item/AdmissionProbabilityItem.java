/*
 * Holds one admission-probability bean and a count for a report list row; its view type is set
 * from outside rather than fixed when the item is built.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.MajorReportBean;

public class AdmissionProbabilityItem extends ReportItem {
    /**
     * Stays 0 until setItemType runs, since no constructor takes a type.
     */
    private int itemType;
    private MajorReportBean.DataBeanXX.AdmissionProbabilityBean probability;
    private int count;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MajorReportBean.DataBeanXX.AdmissionProbabilityBean getProbability() {
        return probability;
    }


    public int getCount() {
        return count;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setProbability(MajorReportBean.DataBeanXX.AdmissionProbabilityBean probability) {
        this.probability = probability;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
