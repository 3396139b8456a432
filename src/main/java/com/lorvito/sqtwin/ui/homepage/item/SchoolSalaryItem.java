/*
 * Holds one average salary section of a school report for a list row. It stores the salary bean
 * with its labels, the row type fixed at construction, and a selected index set by the caller. The
 * getters return the stored references, which are null until setSalaryAndLabels runs.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.MajorReportSchBean;

import java.util.List;

public class SchoolSalaryItem extends ReportItem {
    private int type;

    private MajorReportSchBean.DataBeanX.MajorAverageSalaryBean salary;
    private List<String> labels;
    /**
     * Not initialised here, so it holds Java's default of 0 until setSelectedIndex runs.
     */
    private int selectedIndex;

    public SchoolSalaryItem(int type) {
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
     * Salary and labels are replaced together and stored without copying.
     */
    public void setSalaryAndLabels(MajorReportSchBean.DataBeanX.MajorAverageSalaryBean salary, List<String> labels) {
        this.salary = salary;
        this.labels = labels;
    }

    public List<String> getLabels() {
        return labels;
    }

    public MajorReportSchBean.DataBeanX.MajorAverageSalaryBean getSalary() {
        return salary;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
