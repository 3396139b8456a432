/*
 * Wraps one counterparts section of a school report for a list row. It stores a MajorReportSchBean
 * counterparts bean with its labels, the row type fixed at construction, and a selected index the
 * caller updates. Bean and labels are stored together, and their getters return null until
 * setCounterparts runs.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.MajorReportSchBean;

import java.util.List;

/**
 * 学校
 * 专业对口
 */
public class SchoolCounterpartsItem extends ReportItem {
    private int type;
    private MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean counterparts;
    private List<String> labels;
    /**
     * Starts at 0 and accepts any int through setSelectedIndex, with no check against labels.
     */
    private int selectedIndex = 0;

    public SchoolCounterpartsItem(int type) {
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
     * Bean and labels are kept by reference and replaced as a pair.
     */
    public void setCounterparts(MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean counterparts, List<String> labels) {
        this.counterparts = counterparts;
        this.labels = labels;
    }

    public List<String> getLabels() {
        return labels;
    }

    public MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean getCounterparts() {
        return counterparts;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
