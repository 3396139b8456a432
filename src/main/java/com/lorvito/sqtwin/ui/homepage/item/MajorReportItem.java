/*
 * Holds the data of one percentage report row: a summary, total, rank and position, plus percent
 * lists taken from MajorReportBean, MajorReportSchBean or ProReportTplBean along with extra and
 * second variants. Three setters store a main list together with chooseItems, and three others
 * store a list together with secondChooseItems, so whichever setter in each group runs last
 * decides that shared list. The getters return the stored references, which are null until set.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.MajorReportBean;
import com.lorvito.sqtwin.bean.MajorReportSchBean;
import com.lorvito.sqtwin.bean.ProReportTplBean;

import java.util.ArrayList;
import java.util.List;

public class MajorReportItem extends ReportItem {
    private int itemType;
    private String summary;
    /**
     * Shared by setPercents, setSchPercents and setTplPercents; each call replaces it, so after a
     * Tpl call the items no longer follow a list set earlier by the other two.
     */
    private ArrayList<ChooseBean1> chooseItems;
    private int total;
    /**
     * Rank, total and position default to 0 and change only through their own setters.
     */
    private int rank;
    private int position;
    private List<MajorReportBean.DataBeanXX.reportPercent> percents;
    private List<MajorReportBean.DataBeanXX.reportPercent> majorPercents;
    private List<MajorReportSchBean.DataBeanX.reportPercent> schPercents;
    private List<MajorReportBean.DataBeanXX.reportPercent> majorExtraPercents;
    private List<MajorReportSchBean.DataBeanX.reportPercent> schExtraPercents;
    private List<MajorReportSchBean.DataBeanX.reportPercent> schSecondPercents;
    private List<ProReportTplBean.DataBeanXX.reportPercent> tplPercents;
    private List<ProReportTplBean.DataBeanXX.reportPercent> tplExtraPercents;
    private List<ProReportTplBean.DataBeanXX.reportPercent> tplSecondPercents;
    /**
     * Shared by setMajorExtraPercents, setSchSecondPercents and setTplSecondPercents, in the same
     * way that chooseItems is shared by the main setters.
     */
    private ArrayList<ChooseBean1> secondChooseItems;

    /**
     * Only the view type is set here; every list starts null and must be filled by the setters
     * before the getters are read.
     */
    public MajorReportItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Stores the list alone; unlike setPercents, it leaves chooseItems as it was.
     */
    public void setMajorPercents(List<MajorReportBean.DataBeanXX.reportPercent> majorPercents) {
        this.majorPercents = majorPercents;
    }

    public void setPercents(List<MajorReportBean.DataBeanXX.reportPercent> percents,
                            ArrayList<ChooseBean1> chooseItems) {
        this.percents = percents;
        this.chooseItems = chooseItems;
    }

    public List<MajorReportBean.DataBeanXX.reportPercent> getMajorPercents() {
        return majorPercents;
    }

    public List<MajorReportSchBean.DataBeanX.reportPercent> getSchPercents() {
        return schPercents;
    }

    public List<MajorReportBean.DataBeanXX.reportPercent> getPercents() {
        return percents;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<ChooseBean1> getChooseItems() {
        return chooseItems;
    }

    public int getTotal() {
        return total;
    }

    public int getRank() {
        return rank;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSchPercents(List<MajorReportSchBean.DataBeanX.reportPercent> schPercents,
                               ArrayList<ChooseBean1> chooseItems) {
        this.schPercents = schPercents;
        this.chooseItems = chooseItems;
    }

    public  List<MajorReportBean.DataBeanXX.reportPercent> getMajorExtraPercents() {
        return majorExtraPercents;
    }

    public List<MajorReportSchBean.DataBeanX.reportPercent> getSchExtraPercents() {
        return schExtraPercents;
    }

    /**
     * Pairs the Major extra list with secondChooseItems, whereas the Sch and Tpl extra setters
     * store no choose list.
     */
    public void setMajorExtraPercents(List<MajorReportBean.DataBeanXX.reportPercent> majorExtraPercents,
                                      ArrayList<ChooseBean1> secondChooseItems) {
        this.majorExtraPercents = majorExtraPercents;
        this.secondChooseItems = secondChooseItems;
    }

    /**
     * Only the list is stored here; secondChooseItems comes from setMajorExtraPercents or a
     * second-percent setter.
     */
    public void setSchExtraPercents(List<MajorReportSchBean.DataBeanX.reportPercent> schExtraPercents) {
        this.schExtraPercents = schExtraPercents;
    }

    public ArrayList<ChooseBean1> getSecondChooseItems() {
        return secondChooseItems;
    }

    public List<MajorReportSchBean.DataBeanX.reportPercent> getSchSecondPercents() {
        return schSecondPercents;
    }

    public void setSchSecondPercents(List<MajorReportSchBean.DataBeanX.reportPercent> schSecondPercents,
                                     ArrayList<ChooseBean1> secondChooseItems) {
        this.schSecondPercents = schSecondPercents;
        this.secondChooseItems = secondChooseItems;
    }

    public List<ProReportTplBean.DataBeanXX.reportPercent> getTplPercents() {
        return tplPercents;
    }

    public void setTplPercents(List<ProReportTplBean.DataBeanXX.reportPercent> tplPercents,
                               ArrayList<ChooseBean1> chooseItems) {
        this.tplPercents = tplPercents;
        this.chooseItems = chooseItems;
    }

    public List<ProReportTplBean.DataBeanXX.reportPercent> getTplExtraPercents() {
        return tplExtraPercents;
    }

    public List<ProReportTplBean.DataBeanXX.reportPercent> getTplSecondPercents() {
        return tplSecondPercents;
    }

    /**
     * Like setSchExtraPercents, this leaves both choose lists untouched.
     */
    public void setTplExtraPercents(List<ProReportTplBean.DataBeanXX.reportPercent> tplExtraPercents) {
        this.tplExtraPercents = tplExtraPercents;
    }

    /**
     * Replaces secondChooseItems, so a later call to setMajorExtraPercents or setSchSecondPercents
     * overrides the items set here.
     */
    public void setTplSecondPercents(List<ProReportTplBean.DataBeanXX.reportPercent> tplSecondPercents,
                                     ArrayList<ChooseBean1> secondChooseItems) {
        this.tplSecondPercents = tplSecondPercents;
        this.secondChooseItems = secondChooseItems;
    }
}
