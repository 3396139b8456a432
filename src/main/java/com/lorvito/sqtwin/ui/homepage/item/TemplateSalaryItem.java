package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.ProReportTplBean;

import java.util.List;

/**
 * Holds one tpl average salary section for a report row. It stores the salary bean and its labels,
 * the row type fixed at construction, and a selected index that starts at 0. The getters return
 * the stored references as given.
 */
public class TemplateSalaryItem extends ReportItem {
    private int type;

    private ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX salary;
    private List<String> labels;
    private int selectedIndex = 0;

    public TemplateSalaryItem(int type) {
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
     * Unlike the other salary items, salary and labels have separate setters here. Filling the row
     * takes both setSalary and setLabels, and each getter returns null until its own setter has
     * run.
     */
    public void setSalary(ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX salary) {
        this.salary = salary;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX getSalary() {
        return salary;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<String> getLabels() {
        return labels;
    }
}
