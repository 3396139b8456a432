/*
 * Turns a major-distribution bean into the data that a distribution chart and a year view need,
 * and keeps the selected id and the MajSchReToProReBean passed alongside it. setDistribution fills
 * the chart list, color maps, total, summary, year and axis maximum, so those getters give null or
 * 0 before it runs. Chart colors go to each distinct major id across all nested entries, while
 * year colors go to the getData1 entries by their position.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import android.util.SparseArray;

import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.ProReportTplBean;
import com.lorvito.sqtwin.utils.helper.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TplDistributionItem extends ReportItem {
    private int itemType;
    private ArrayList<ChooseBean1> chartItems;
    private Integer selectedId;
    /**
     * Despite its name, it maps each distinct major id to a chart color, and getMajorColorMap
     * returns it; the same id may hold a different color in idToColor.
     */
    private HashMap<Integer, Integer> idToIndex;
    private HashMap<Integer, Integer> idToColor;
    private int total;
    private List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBeanX> distributionItems;
    private List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean> dataItems;
    private MajSchReToProReBean majSchReBean;
    private String year;
    private String maxYAxis;
    private String summary;
    private SparseArray<ChooseBean1> sparseItems;
    private ArrayList<ChooseBean1> yearItems;
    /**
     * Defaults to 0 and changes only through setSelectedIndex, independent of selectedId.
     */
    private int selectedIndex = 0;
    private HashMap<Integer, HashMap<Integer, String>> nameMap;

    public TplDistributionItem(int itemType) {
        this.itemType = itemType;
        sparseItems = new SparseArray<>();
        nameMap = new HashMap<>();
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBeanX> getDistributionItems() {
        return distributionItems;
    }

    public HashMap<Integer, Integer> getMajorColorMap() {
        return idToIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Integer getSelectedId() {
        return selectedId;
    }

    public ArrayList<ChooseBean1> getChartItems() {
        return chartItems;
    }

    public MajSchReToProReBean getMajSchReBean() {
        return majSchReBean;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<ChooseBean1> getYearItems() {
        return yearItems;
    }

    public HashMap<Integer, Integer> getIdToColor() {
        return idToColor;
    }

    public List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean> getDataItems() {
        return dataItems;
    }

    public String getYear() {
        return year;
    }

    public int getTotal() {
        return total;
    }

    public int getMaxYAxisValue() {
        // A null maximum counts as 0; any non-numeric string throws NumberFormatException.
        return Integer.parseInt(maxYAxis == null ? "0" : maxYAxis);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setDistribution(ProReportTplBean.DataBeanXX.TplMajorDistributionBean tplMajorDistribution, Integer selectedId, MajSchReToProReBean majSchReBean, int[] chooseColor) {
        // Both are stored as passed; selectedId is boxed, so it may hold null.
        this.selectedId = selectedId;
        this.majSchReBean = majSchReBean;
        this.distributionItems = tplMajorDistribution.getData();
        // Replaces each literal backslash-n pair in the text with a line break; a null summary
        // throws NullPointerException.
        summary = tplMajorDistribution.getSummary().replace("\\n","\n");
        HashMap<Integer, String> majsMap = new HashMap<>();
        idToIndex = new HashMap<>();
        idToColor = new HashMap<>();
        chartItems = new ArrayList<>();
        ArrayList<Integer> list = new ArrayList<>();
        // collect all counts and the distinct majors with their names
        for (int i = 0; i < distributionItems.size(); i++) {
            List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean> data = distributionItems.get(i).getData();
            if (data != null && data.size() != 0) {
                for (int j = 0; j < data.size(); j++) {
                    list.add(Integer.parseInt(data.get(j).getCount()));
                    majsMap.put(Integer.parseInt(data.get(j).getMajorId()), data.get(j).getMajorName());
                }
            }
        }
        // assign one color to each distinct major
        if (majsMap.size() != 0) {
            int i = 0;
            // Colors follow HashMap iteration order rather than input order; chooseColor needs at
            // least one color per distinct major, so with three majors it reads indexes 0 to 2.
            for (Map.Entry<Integer, String> entry : majsMap.entrySet()) {
                chartItems.add(new ChooseBean1(chooseColor[i], entry.getValue(), entry.getKey()));
                idToIndex.put(entry.getKey(), chooseColor[i]);
                i++;
            }
        }
        // The total comes from NumberUtils.sum over every parsed count, including repeats of the
        // same major.
        total = NumberUtils.sum(list);

        yearItems = new ArrayList<>();
        dataItems = tplMajorDistribution.getData1().getData();
        // Each year entry takes the color at its list position, independent of the chart colors;
        // chooseColor must be at least as long as dataItems.
        for (int i = 0; i < dataItems.size(); i++) {
            yearItems.add(new ChooseBean1(chooseColor[i], dataItems.get(i).getMajorName(), Integer.parseInt(dataItems.get(i).getMajorId())));
            idToColor.put(Integer.parseInt(dataItems.get(i).getMajorId()), chooseColor[i]);
        }
        year = tplMajorDistribution.getData1().getYear();
        maxYAxis = tplMajorDistribution.getData1().getMaxYAxis();
    }
}
