/*
 * Wraps the professional-counterpart data for one list row of the major comparison, together with
 * a fixed six-color palette and a legend name list built from the comparison groups. The caller
 * creates it with a context and a view type, then calls setData before reading the colors or
 * names, which stay null until then.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.ArrayList;
import java.util.List;

public class CounterpartItem extends ReportItem {

    private Context context;
    private int viewType;

    public CounterpartItem(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        // Returns whatever type number the constructor received, so the caller chooses this row's
        // type.
        return viewType;
    }


    public void setData(MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean majorProfessionalCounterparts, List<GroupBean> groups, List<String> name) {

        this.counterpartsBean=majorProfessionalCounterparts;
        this.groups = groups;


        // The palette is rebuilt on every call with the same six resource colors in a fixed order,
        // whatever the number of names.
        colors = new ArrayList<>();
        colors.add(context.getResources().getColor(R.color.color5));
        colors.add(context.getResources().getColor(R.color.color10));
        colors.add(context.getResources().getColor(R.color.color15));
        colors.add(context.getResources().getColor(R.color.color20));
        colors.add(context.getResources().getColor(R.color.color25));
        colors.add(context.getResources().getColor(R.color.nationalMajor));

        // Group names come first, then the extra names in their given order; two groups plus a
        // one-element list give three names.
        names = new ArrayList<>();
        for(int i = 0 ; i < groups.size(); i++){
            names.add(groups.get(i).getName());
        }

        names.addAll(name);
    }

    public MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean getCounterpartsBean() {
        return counterpartsBean;
    }

    private List<GroupBean> groups;
    private ArrayList<Integer> colors;

    public ArrayList<Integer> getColors() {
        return colors;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    private ArrayList<String> names;
    private MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean counterpartsBean;
}
