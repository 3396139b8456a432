/*
 * Holds the data for one average-salary report row: the salary bean and group list given at
 * construction, plus a label list. The labels are set separately and read back by getters, and
 * getLabels returns null until setLabels has been called.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.List;

public class AverageSalaryItem extends ReportItem {
    private Context context;
    private List<String> labels;
    private ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean salary;
    private List<GroupBean> groups;

    public AverageSalaryItem(Context context, ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean salary, List<GroupBean> groups) {
        this.context = context;
        this.salary = salary;
        this.groups = groups;
    }
    @Override
    public int getItemType() {
        // Every instance reports the fixed type 3. Types here are compared as plain ints, so this
        // value must differ from the other row types.
        return 3;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    public ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean getSalary() {
        return salary;
    }

    public List<String> getLabels() {
        return labels;
    }
}
