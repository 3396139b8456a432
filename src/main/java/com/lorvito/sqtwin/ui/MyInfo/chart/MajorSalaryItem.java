/*
 * Holds the data for an average-salary bar chart from a major comparison, with the row type chosen
 * by the caller. setAverageSalary stores the salary bean, builds a fixed list of six bar colors
 * from resources, and builds labels from the group names followed by the template names. The
 * getters return null until it runs.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.ArrayList;
import java.util.List;

public class MajorSalaryItem extends ReportItem {
    private Context context;
    private ArrayList<Integer> colors;
    private ArrayList<String> labels;
    private MajorComparisonBean.DataBeanX.MajorAverageSalaryBean averageSalary;
    private int itemType;

    public MajorSalaryItem(Context context,int type) {
        this.context = context;
        this.itemType=type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Labels take group names first, then templates. For example, groups X and Y with templates
     * [P, Q] give [X, Y, P, Q]. context, groups and templates must be non-null. Each call rebuilds
     * both lists from scratch.
     */
    public void setAverageSalary(MajorComparisonBean.DataBeanX.MajorAverageSalaryBean salary, List<GroupBean> groups,List<String> templates) {
        averageSalary = salary;
        colors = new ArrayList<>();
        // The six colors are always added in the same order, so bar colors match by position
        // whatever the number of labels.
        colors.add(context.getResources().getColor(R.color.color5));
        colors.add(context.getResources().getColor(R.color.color10));
        colors.add(context.getResources().getColor(R.color.color15));
        colors.add(context.getResources().getColor(R.color.color20));
        colors.add(context.getResources().getColor(R.color.color25));
        colors.add(context.getResources().getColor(R.color.nationalMajor));
        labels = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            labels.add(groups.get(i).getName());
        }
        labels.addAll(templates);
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public MajorComparisonBean.DataBeanX.MajorAverageSalaryBean getAverageSalary() {
        return averageSalary;
    }
}
