/*
 * Wraps one counterparts section of a major report for a list row. It stores a counterparts bean
 * with its labels, the row type fixed at construction, and a selected index the caller updates.
 * setCounterparts stores the bean and labels together, and their getters return null before it
 * runs.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.MajorReportBean;

import java.util.List;

public class MajorCounterpartsItem extends ReportItem {
    private int type;
    private MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean counterparts;
    private List<String> labels;
    /**
     * Starts at 0. setSelectedIndex stores any int without checking it against the size of labels.
     */
    private int selectedIndex = 0;

    public MajorCounterpartsItem(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Bean and labels are always replaced together, and both are kept by reference, not copied.
     */
    public void setCounterparts(MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean counterparts, List<String> labels) {
        this.counterparts = counterparts;
        this.labels = labels;
    }

    public List<String> getLabels() {
        return labels;
    }

    public MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean getCounterparts() {
        return counterparts;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
