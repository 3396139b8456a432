/*
 * Holds a related-major list and a MajSchReToProReBean for one report list row, with the row type
 * fixed at construction. setRelated stores both references at once, and the getters return them,
 * null until it runs.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.ProReportBean;

import java.util.List;

/**
 * 专业 -》关联专业
 */
public class RelatedProfessionItem extends ReportItem {
    private int type;

    private List<ProReportBean.DataBeanX.RelatedBean> relatedList;
    private MajSchReToProReBean relatedBean;
    private int selectedIndex = 0;

    /**
     * The given type is the value getItemType reports for this row.
     */
    public RelatedProfessionItem(int type) {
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
     * Stores the list and bean as given, without copying or null checks, so later changes to the
     * list show through getRelatedList.
     */
    public void setRelated(List<ProReportBean.DataBeanX.RelatedBean> list, MajSchReToProReBean bean) {
        this.relatedBean = bean;
        this.relatedList = list;
    }

    public List<ProReportBean.DataBeanX.RelatedBean> getRelatedList() {
        return relatedList;
    }

    public MajSchReToProReBean getRelatedBean() {
        return relatedBean;
    }
}
