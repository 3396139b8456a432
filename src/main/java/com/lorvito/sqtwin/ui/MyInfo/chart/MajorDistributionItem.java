/*
 * Prepares the data for a major-position distribution chart row, with the row type supplied by the
 * caller. setData does the work. It turns escaped newlines in the summary into real ones, merges
 * the templates from the five major lists into one id-to-name map, and reads the y-axis maximum.
 * It then gives each distinct template a color from the supplied array. The getters return those
 * results and stay null, or 0 for maxYAxis, until setData runs.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MajorDistributionItem extends ReportItem {
    private Context context;
    private String text;
    /**
     * Maps a template id to its assigned color; chooseItems carries the same pairs, together with
     * the template name.
     */
    private HashMap<Integer, Integer> colorMap;
    private ArrayList<ChooseBean1> chooseItems;
    private List<GroupBean> groups;
    private int maxYAxis;
    private int itemType;

    public MajorDistributionItem(Context context,int type) {
        this.context = context;
        this.itemType=type;
    }

    /**
     * Merges the template ids and names from the five lists into one map. A null list is skipped.
     * An id that appears in several lists keeps the name from the last list visited, so major_4
     * wins over major_0.
     */
    private HashMap<Integer, String> collectTemplates(MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean rankingBeans) {
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list0 = rankingBeans.getMajor_0();
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list1 = rankingBeans.getMajor_1();
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list2 = rankingBeans.getMajor_2();
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list3 = rankingBeans.getMajor_3();
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list4 = rankingBeans.getMajor_4();
        HashMap<Integer, String> templates = new HashMap<>();
        ArrayList<Integer> temp = new ArrayList<>();
        collectMajors(list0, templates, temp);
        collectMajors(list1, templates, temp);
        collectMajors(list2, templates, temp);
        collectMajors(list3, templates, temp);
        collectMajors(list4, templates, temp);
        return templates;
    }

    /**
     * Appends each entry's count to temp and records its template id and name; a repeated id
     * overwrites the earlier name.
     */
    private void collectMajors(List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> majors, HashMap<Integer, String> templates, ArrayList<Integer> temp) {
        if (majors != null) {
            for (int i = 0; i < majors.size(); i++) {
                temp.add(Integer.valueOf(majors.get(i).getCount()));
                templates.put(Integer.valueOf(majors.get(i).getTplId()), majors.get(i).getTplName());
            }
        }
    }
    @Override
    public int getItemType() {
        return itemType;
    }
    /**
     * The "\\n" literal is a backslash followed by n, and each such pair becomes a real line
     * break. A null summary throws here, before anything else is stored.
     */
    public void setData(MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean dataBean,int[] color_major3,String summary,List<GroupBean> groups){
        this.text=summary.replace("\\n","\n");
        this.groups=groups;
        HashMap<Integer, String> templates = this.collectTemplates(dataBean);
        int mTplMaxYAxis = Integer.valueOf(dataBean.getMaxYAxis());
        maxYAxis=mTplMaxYAxis;

        colorMap = new HashMap<>();
        chooseItems = new ArrayList<>();
        // Colors follow HashMap iteration order, not input order. For example, ids 7 and 9 with
        // colors {a, b, c} each get one of a or b, and c is left over. color_major3 needs at least
        // one entry per distinct template id, otherwise indexing throws
        // ArrayIndexOutOfBoundsException.
        if (templates.size() != 0) {
            int colorIndex = 0;
            for (Map.Entry<Integer, String> entry : templates.entrySet()) {
                chooseItems.add(new ChooseBean1(color_major3[colorIndex], entry.getValue(), entry.getKey()));
                colorMap.put(entry.getKey(), color_major3[colorIndex]);
                colorIndex++;
            }
        }

    }

    public int getMaxYAxis() {
        return maxYAxis;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    public ArrayList<ChooseBean1> getChooseItems() {
        return chooseItems;
    }

    public HashMap<Integer, Integer> getColorMap() {
        return colorMap;
    }

    public String getText() {
        return text;
    }
}
