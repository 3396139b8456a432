/*
 * Turns one year's per-template major distribution into chart data: a map from major id to name, a
 * color for each major, a y-axis maximum and a summary text. setData drives the work. It calls
 * getPositionMap, which merges the five tpl lists through fillMaps, and then pairs each major with
 * a color from the given array. The getters return null until setData has run.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：专业对比-岗位对比
 */

public class PositionChartData extends ReportItem{

    private Context context;
    private int viewType;


    public PositionChartData(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    /**
     * Merges tpl_0 to tpl_4 into one map keyed by major id, so a major listed under several
     * templates appears once, with the name from the last list that holds it.
     */
    private HashMap<Integer,String> getPositionMap(ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean year0) {

        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> tpl_0 = year0.getTpl_0();
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> tpl_1 = year0.getTpl_1();
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> tpl_2 = year0.getTpl_2();
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> tpl_3 = year0.getTpl_3();
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> tpl_4 = year0.getTpl_4();


       HashMap<Integer,String> maps = new HashMap<>();
        ArrayList<Integer> counts = new ArrayList<>();
        fillMaps(tpl_0,maps,counts);
        fillMaps(tpl_1,maps,counts);
        fillMaps(tpl_2,maps,counts);
        fillMaps(tpl_3,maps,counts);
        fillMaps(tpl_4,maps,counts);
        return maps;
    }

    /**
     * Skips a null list; otherwise it parses each count and major id as an integer, so a
     * non-numeric value throws NumberFormatException.
     */
    private void fillMaps(List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> tpl_0, HashMap<Integer, String> maps, ArrayList<Integer> counts) {
        if (tpl_0 != null) {
            for(int i = 0 ; i < tpl_0.size(); i++){
                counts.add(Integer.parseInt(tpl_0.get(i).getCount()));
                maps.put(Integer.parseInt(tpl_0.get(i).getMajorId()),tpl_0.get(i).getMajorName());
            }
        }
    }

    @Override
    public int getItemType() {
        // Returns 1 whatever view type was passed to the constructor.
        return 1;
    }

    public void setData(ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean year0, int[] colorArray, String summary, List<GroupBean> groups) {
        // Turns each literal backslash-n pair in the summary into a real line break; a null
        // summary throws here.
        this.desc = summary.replace("\\n","\n");
        this.groups = groups;

        HashMap<Integer,String> maps = getPositionMap(year0);

         // The response carries the axis maximum as a string, so it must be numeric.
         maxYAxis= Integer.parseInt(year0.getMaxYAxis());

        colorMap = new HashMap<>();
        chooseItems = new ArrayList<>();

        // Colors are taken from colorArray by position in the map's iteration order, which need
        // not match the order of the tpl lists. The array therefore needs at least as many entries
        // as there are distinct majors. With majors 3 and 8 and two colors, each major gets one of
        // the two, and chooseItems and colorMap agree on which. With no majors, both collections
        // stay empty rather than null.
        if(maps.size()!=0){
            int i1 = 0;
            for (Map.Entry<Integer, String> entry : maps.entrySet()) {
                chooseItems.add(new ChooseBean1(colorArray[i1], entry.getValue(), entry.getKey()));
                colorMap.put(entry.getKey(),colorArray[i1]);
                i1++;
            }
        }

    }

    public int getMaxYAxis() {
        return maxYAxis;
    }

    public ArrayList<ChooseBean1> getChooseItems() {
        return chooseItems;
    }

    public HashMap<Integer, Integer> getColorMap() {
        return colorMap;
    }

    public String getDesc() {
        return desc;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    private String desc;
    private List<GroupBean> groups;
    private int maxYAxis;
    private ArrayList<ChooseBean1> chooseItems;
    private HashMap<Integer,Integer> colorMap;
}
