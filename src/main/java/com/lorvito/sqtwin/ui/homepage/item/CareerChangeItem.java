/*
 * Carries one career-change bean with its display text, a tag list and a position index for a
 * report row whose view type is fixed when the item is built.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.ProReportTplBean;

import java.util.List;

public class CareerChangeItem extends ReportItem {
    private int itemType;
    private ProReportTplBean.DataBeanXX.TplCareerChangeBeanX careerChange;
    /**
     * Stays 0 until setIndex is called.
     */
    private int index=0;
    private List<String> tags;
    private String text;

    public CareerChangeItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The bean and its text are always replaced together, so a caller cannot set one without
     * overwriting the other.
     */
    public void setCareerChange(ProReportTplBean.DataBeanXX.TplCareerChangeBeanX careerChange,
                                String text) {
        this.careerChange = careerChange;
        this.text = text;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getText() {
        return text;
    }

    public ProReportTplBean.DataBeanXX.TplCareerChangeBeanX getCareerChange() {
        return careerChange;
    }

    public int getIndex() {
        return index;
    }

    public List<String> getTags() {
        return tags;
    }
}
