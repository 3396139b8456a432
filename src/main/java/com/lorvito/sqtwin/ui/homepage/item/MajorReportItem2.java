/*
 * Turns one position distribution bean into item lists and colour maps for a school report row.
 * bindData walks the nested position data to gather every count and one name per tpl id, and gives
 * each distinct id a colour from the rgb array. It then builds a second item list and colour map
 * from the data1 block, along with its year and max y-axis string. The derived collections are
 * rebuilt on each bindData call, so most getters return null or 0 until it has run once.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import android.util.SparseArray;

import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorReportSchBean;
import com.lorvito.sqtwin.utils.helper.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校
 * 工作方向
 */
public class MajorReportItem2 extends ReportItem {
    private int type;

    //学校
    private SparseArray<ChooseBean1> itemsById;
    private HashMap<Integer, HashMap<Integer, String>> stringsByTpl;
    private List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBeanXX> positionData;
    /**
     * Maps each tpl id found in the position data to the rgb value assigned to it in bindData.
     */
    private HashMap<Integer, Integer> countByTpl;
    /**
     * One ChooseBean1 per distinct tpl id in the position data, built with the same colour that
     * countByTpl holds for that id.
     */
    private ArrayList<ChooseBean1> chooseItems;
    /**
     * Result of NumberUtils.sum over every count parsed from the position data.
     */
    private int totalCount;
    //关联专业
    private MajSchReToProReBean relatedBean;
    private String schoolName;

    //描述
    private String summary;
    /**
     * One ChooseBean1 per entry of data1's list, in list order, with each entry coloured by its
     * own index in rgb.
     */
    private ArrayList<ChooseBean1> yearItems;
    private List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean> salaryData;
    /**
     * Maps each tpl id in data1's list to the rgb value of its entry. A repeated id keeps the
     * later entry's colour.
     */
    private HashMap<Integer, Integer> tplPositions;
    private String year;
    /**
     * Kept as the raw string and parsed only in getMaxYAxisValue.
     */
    private String maxYAxis;
    private int selectedIndex = 0;


    public MajorReportItem2(int type) {
        this.type = type;
        itemsById = new SparseArray<>();
        stringsByTpl = new HashMap<>();
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * rgb needs at least as many values as there are distinct tpl ids in the position data, and as
     * many as data1's list has entries, or indexing it throws ArrayIndexOutOfBoundsException.
     * data, its summary, getData1 and the outer lists are dereferenced without null checks.
     */
    public void bindData(MajorReportSchBean.DataBeanX.MajorPositionDistributionBean data, MajSchReToProReBean relatedBean,
                         String schoolName, int[] rgb) {
        this.relatedBean = relatedBean;
        this.schoolName = schoolName;

        positionData = data.getData();
        // Turns each literal backslash-n pair in the text into a real line break: the characters
        // a, backslash, n, b become a and b on two lines.
        summary = data.getSummary().replace("\\n", "\n");
        HashMap<Integer, String> tplNames = new HashMap<>();
        // These collections are created anew on each call, so binding again discards earlier
        // results instead of appending to them.
        countByTpl = new HashMap<>();
        tplPositions = new HashMap<>();
        chooseItems = new ArrayList<>();
        ArrayList<Integer> count = new ArrayList<>();
        for (int i = 0, size = positionData.size(); i < size; i++) {
            // This local list is distinct from the salaryData field, which is set later from
            // data1. Groups whose list is null or empty are skipped.
            List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean> salaryData = positionData.get(i).getData();
            if (salaryData != null && salaryData.size() != 0) {
                for (int j = 0; j < salaryData.size(); j++) {
                    // Every count and tpl id must parse as a decimal int, or parseInt throws
                    // NumberFormatException.
                    count.add(Integer.parseInt(salaryData.get(j).getCount()));
                    // A tpl id seen again overwrites the earlier name, so each id yields one
                    // entry. With tpl ids 7, 7 and 9 across groups, count gets three values but
                    // tplNames only two keys.
                    tplNames.put(Integer.parseInt(salaryData.get(j).getTplId()), salaryData.get(j).getTplName());
                }
            }
        }

        // Colours are handed out in HashMap iteration order, not in the order the ids first
        // appeared. k runs from 0 to the number of distinct ids minus one.
        if (tplNames.size() != 0) {
            int k = 0;
            for (Map.Entry<Integer, String> entry : tplNames.entrySet()) {
                chooseItems.add(new ChooseBean1(rgb[k], entry.getValue(), entry.getKey()));
                countByTpl.put(entry.getKey(), rgb[k]);
                k++;
            }
        }

        // count still holds every value, duplicates across groups included. In the example above
        // it holds three counts although only two ids are distinct.
        totalCount = NumberUtils.sum(count);//工作职位

        yearItems = new ArrayList<>();
        salaryData = data.getData1().getData();
        // Colours restart at rgb[0] here, so the same values are reused between chooseItems and
        // yearItems.
        for (int i = 0; i < salaryData.size(); i++) {
            yearItems.add(new ChooseBean1(rgb[i], salaryData.get(i).getTplName(), Integer.parseInt(salaryData.get(i).getTplId())));
            tplPositions.put(Integer.parseInt(salaryData.get(i).getTplId()), rgb[i]);
        }
        year = data.getData1().getYear();
        maxYAxis = data.getData1().getMaxYAxis();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBeanXX> getPositionData() {
        return positionData;
    }

    public HashMap<Integer, Integer> getCountByTpl() {
        return countByTpl;
    }

    public ArrayList<ChooseBean1> getChooseItems() {
        return chooseItems;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public MajSchReToProReBean getRelatedBean() {
        return relatedBean;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<ChooseBean1> getYearItems() {
        return yearItems;
    }

    public List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean> getSalaryData() {
        return salaryData;
    }

    public HashMap<Integer, Integer> getTplPositions() {
        return tplPositions;
    }

    public String getYear() {
        return year;
    }

    /**
     * A null maxYAxis yields 0. Otherwise the string must parse as an int, for example "120" gives
     * 120.
     */
    public int getMaxYAxisValue() {
        return Integer.parseInt(maxYAxis == null ? "0" : maxYAxis);
    }
}
