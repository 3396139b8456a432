/*
 * Holds a growth-cycle report row whose data arrives after construction. The constructor stores
 * only the context. setData fills the cycle bean, groups and title together, and each getter
 * returns null before that call.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.List;

public class GrowthCycleItem extends ReportItem {
    private Context context;
    private ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean cycle;
    private String title;
    private List<GroupBean> groups;

    public GrowthCycleItem(Context context) {
        this.context = context;
    }

    @Override
    public int getItemType() {
        // Fixed type 2 for every instance.
        return 2;
    }


    /**
     * Replaces all three values at once, so a later call fully overwrites an earlier one.
     */
    public void setData(ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean cycle,List<GroupBean> groups,String title){
        this.cycle=cycle;
        this.groups=groups;
        this.title =title;
    }

    public String getTitle() {
        return title;
    }

    public ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean getCycle() {
        return cycle;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }
}
