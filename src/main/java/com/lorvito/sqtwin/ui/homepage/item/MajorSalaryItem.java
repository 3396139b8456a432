/*
 * Holds one average salary section of a major report for a list row. It stores the salary bean and
 * its labels, which are set together, the row type fixed at construction, and a selected index the
 * caller changes. The getters return the stored references, which are null until set.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.MajorReportBean;

import java.util.List;

public class MajorSalaryItem extends ReportItem {
    private int type;

    private MajorReportBean.DataBeanXX.MajorAverageSalaryBean salary;
    private List<String> labels;
    /**
     * Starts at 0 and is stored as given, with no check against the size of labels.
     */
    private int selectedIndex = 0;

    public MajorSalaryItem(int type) {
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
     * Salary and labels can only be replaced together, since no other setter touches them.
     */
    public void setSalaryAndLabels(MajorReportBean.DataBeanXX.MajorAverageSalaryBean salary, List<String> labels) {
        this.salary = salary;
        this.labels = labels;
    }

    public List<String> getLabels() {
        return labels;
    }

    public MajorReportBean.DataBeanXX.MajorAverageSalaryBean getSalary() {
        return salary;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
