/*
 * Turns a position-distribution bean into the data that a distribution chart and a year view need.
 * setDistribution is the only code that fills the chart lists, color maps, total, summary, year
 * and axis maximum, so those getters return null or 0 until it runs. The chart part colors each
 * distinct tpl id found across all nested entries, while the year part colors the getData1 entries
 * by their position in that list.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import android.util.SparseArray;

import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.MajorReportBean;
import com.lorvito.sqtwin.bean.MajorReportInfo;
import com.lorvito.sqtwin.utils.helper.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MajorDistributionItem extends ReportItem {
    private int itemType;
    private ArrayList<ChooseBean1> chartItems;
    /**
     * Maps each distinct tpl id in the chart data to its color; the same id can hold a different
     * color in idToColor, because the two maps are filled in different orders.
     */
    private HashMap<Integer, Integer> tplColors;
    private HashMap<Integer, Integer> idToColor;
    private String year;
    private String maxYAxis;
    private ArrayList<ChooseBean1> yearItems;
    private int selectedIndex = 0;
    private int total;
    private List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBeanX> distributionItems;
    private List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean> dataItems;
    private MajorReportInfo reportInfo;
    private String summary;
    private SparseArray<ChooseBean1> sparseItems;
    private HashMap<Integer, HashMap<Integer, String>> nameMap;

    public MajorDistributionItem(int itemType, MajorReportInfo reportInfo) {
        this.itemType = itemType;
        this.reportInfo = reportInfo;
        sparseItems = new SparseArray<>();
        nameMap = new HashMap<>();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ArrayList<ChooseBean1> getChartItems() {
        return chartItems;
    }

    public HashMap<Integer, Integer> getTplColors() {
        return tplColors;
    }


    public ArrayList<ChooseBean1> getYearItems() {
        return yearItems;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public MajorReportInfo getReportInfo() {
        return reportInfo;
    }

    public int getTotal() {
        return total;
    }

    public List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBeanX> getDistributionItems() {
        return distributionItems;
    }

    public String getSummary() {
        return summary;
    }

    public List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean> getDataItems() {
        return dataItems;
    }

    public HashMap<Integer, Integer> getIdToColor() {
        return idToColor;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getYear() {
        return year;
    }

    public int getMaxYAxisValue() {
        // A null maximum counts as 0; a non-numeric string throws NumberFormatException.
        return Integer.parseInt(maxYAxis == null ? "0" : maxYAxis);
    }

    public void setDistribution(MajorReportBean.DataBeanXX.MajorPositionDistributionBean majorPositionDistribution, int[] chooseColor) {
        // Replaces each literal backslash-n pair in the text with a real line break; a null
        // summary throws NullPointerException.
        summary = majorPositionDistribution.getSummary().replace("\\n","\n");
        distributionItems = majorPositionDistribution.getData();
        tplColors = new HashMap<>();
        HashMap<Integer, String> map = new HashMap<>();
        idToColor = new HashMap<>();
        chartItems = new ArrayList<>();
        ArrayList<Integer> list = new ArrayList<>();
        // collect all counts and the distinct tpl ids with their names
        for (int i = 0; i < distributionItems.size(); i++) {
            List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean> data = distributionItems.get(i).getData();
            if (data != null && data.size() != 0) {
                for (int j = 0; j < data.size(); j++) {
                    list.add(Integer.parseInt(data.get(j).getCount()));
                    map.put(Integer.parseInt(data.get(j).getTplId()),data.get(j).getTplName());
                }
            }
        }
        // assign one color to each distinct tpl
        if (map.size() != 0) {
            int i = 0;
            // Colors follow the map's iteration order, not the input order, and chooseColor must
            // hold at least one color per distinct id; with ids 5 and 9, one gets chooseColor[0]
            // and the other chooseColor[1].
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                chartItems.add(new ChooseBean1(chooseColor[i], entry.getValue(), entry.getKey()));
                tplColors.put(entry.getKey(), chooseColor[i]);
                i++;
            }
        }
        // The total comes from NumberUtils.sum over every parsed count, including counts of
        // repeated ids.
        total = NumberUtils.sum(list);


        yearItems = new ArrayList<>();
        dataItems = majorPositionDistribution.getData1().getData();
        // Each year entry takes the color at its own list position, so the first entry always gets
        // chooseColor[0], and chooseColor must be at least as long as dataItems.
        for (int i = 0; i < dataItems.size(); i++) {
            yearItems.add(new ChooseBean1(chooseColor[i], dataItems.get(i).getTplName(), Integer.parseInt(dataItems.get(i).getTplId())));
            idToColor.put(Integer.parseInt(dataItems.get(i).getTplId()),chooseColor[i]);
        }
        year = majorPositionDistribution.getData1().getYear();
        maxYAxis = majorPositionDistribution.getData1().getMaxYAxis();
    }
}
