/*
 * Holds the data for one career-change report row: the career bean and group list passed to the
 * constructor, plus labels. The labels stay null until setLabels supplies them, and the getters
 * return whatever was stored, unchanged.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.List;

public class CareerChangeItem extends ReportItem {
    private Context context;
    private ProfessionComparisonBean.DataBeanX.TplCareerChangeBean career;
    private List<String> labels;
    private List<GroupBean> groups;

    public CareerChangeItem(Context context,  ProfessionComparisonBean.DataBeanX.TplCareerChangeBean career, List<GroupBean> groups) {
        this.context = context;
        this.career = career;
        this.groups = groups;
    }

    @Override
    public int getItemType() {
        // Fixed type 4 for every instance, unlike the items whose type is chosen by a constructor
        // argument.
        return 4;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    public ProfessionComparisonBean.DataBeanX.TplCareerChangeBean getCareer() {
        return career;
    }

    public List<String> getLabels() {
        return labels;
    }
}
