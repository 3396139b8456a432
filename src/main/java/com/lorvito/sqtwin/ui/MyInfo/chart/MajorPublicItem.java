/*
 * Collects the chart data for one report row comparing majors or professions. It can hold salary
 * and counterpart bars, position distribution, city rankings, industry shares and info entries,
 * plus the colors and labels each chart needs. Each setter is independent, and any subset may be
 * called. A getter returns null, or 0 for maxYAxis, when its setter never ran. The six ranking and
 * industry setters share cityNames or industryNames and rankColors, so the last one called decides
 * the colors. setAverageSalary and setCounterparts likewise overwrite each other's colors and
 * labels.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.bean.MajorPublicComparisonInfo;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MajorPublicItem extends ReportItem {
    private Context context;
    /**
     * Six fixed bar colors, rebuilt from resources by setAverageSalary and setCounterparts.
     */
    private ArrayList<Integer> colors;
    private ArrayList<String> labels;
    /**
     * Both maps hold only ids with empty-string values. They serve as sets of distinct ids whose
     * iteration order decides which color each id receives.
     */
    private HashMap<Integer, String> cityNames;
    private HashMap<Integer, String> industryNames;
    /**
     * Maps a city or industry id to its color. Each of the ranking and industry setters replaces
     * it whole.
     */
    private HashMap<Integer, Integer> rankColors;
    private MajorPublicComparisonInfo.DataBeanX.CityRanking publicCityRanking;
    private MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean averageSalary;
    private MajorPublicComparisonInfo.DataBeanX.MajorIndustry publicIndustry;
    private MajorComparisonBean.DataBeanX.MajorIndustry majorIndustry;
    private MajorComparisonBean.DataBeanX.CityRanking compareCityRanking;
    private ProfessionComparisonBean.DataBeanX.MajorIndustry professionIndustry;
    private ProfessionComparisonBean.DataBeanX.CityRanking professionCityRanking;
    private MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean counterparts;
    private List<MajorPublicComparisonInfo.DataBeanX.InfoBean> infos;
    private String text;
    private String summary;
    /**
     * Template id to color, built by setDistribution; chooseItems pairs the same colors with
     * template names.
     */
    private HashMap<Integer, Integer> colorMap;
    private ArrayList<ChooseBean1> chooseItems;
    private List<GroupBean> groups;
    private int maxYAxis;
    private int itemType;

    public MajorPublicItem(Context context,int type) {
        this.context = context;
        this.itemType=type;
    }

    /**
     * Merges templates from the five major lists into one id-to-name map. Null lists are skipped,
     * and a repeated id keeps the name from the later list.
     */
    private HashMap<Integer, String> collectTemplates(MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean rankingBeans) {
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list0 = rankingBeans.getMajor_0();
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list1 = rankingBeans.getMajor_1();
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list2 = rankingBeans.getMajor_2();
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list3 = rankingBeans.getMajor_3();
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> list4 = rankingBeans.getMajor_4();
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
     * Records each entry's template id and name and appends its count to temp; a duplicate id
     * overwrites its name.
     */
    private void collectMajors(List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> majors, HashMap<Integer, String> templates, ArrayList<Integer> temp) {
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
     * Flattens the nested ranking lists into distinct city ids and colors them. For example, data
     * [[3, 5], [5, 8]] yields ids {3, 5, 8}, so three colors are used and id 5 gets one color even
     * though it appears in both lists. data and its inner lists must be non-null.
     */
    public void setCompareCityRanking(MajorComparisonBean.DataBeanX.CityRanking data,int[] color){
        compareCityRanking=data;
        cityNames=new HashMap<>();
        List<List<MajorComparisonBean.DataBeanX.CityRanking.CityRankBean>> data1 = compareCityRanking.getData();
        for (int i = 0; i < data1.size(); i++) {
            List<MajorComparisonBean.DataBeanX.CityRanking.CityRankBean> innerBeans = data1.get(i);
            for (int j = 0; j < innerBeans.size(); j++) {
                cityNames.put(Integer.valueOf(innerBeans.get(j).getId()),"");

            }
        }

        // colorIndex advances once per distinct id, so color must have at least cityNames.size()
        // entries or the lookup throws ArrayIndexOutOfBoundsException.
        int colorIndex = 0;
        rankColors = new HashMap<>();
        if(cityNames.size()!=0){
            for (Map.Entry<Integer, String> entry : cityNames.entrySet()) {
                rankColors.put(entry.getKey(),color[colorIndex]);
                colorIndex++;
            }
        }
    }


    /**
     * Same id-collection and coloring scheme as the city setters, applied to industry ids. It
     * overwrites any rankColors built earlier.
     */
    public void setCompareIndustry(MajorComparisonBean.DataBeanX.MajorIndustry majorData
    ,int[] color){
        majorIndustry=majorData;
        industryNames=new HashMap<>();
        List<List<MajorComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean>> list1 = majorIndustry.getData();

        for (int i = 0; i < list1.size(); i++) {
            List<MajorComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean> industryBeans = list1.get(i);
            for (int j = 0; j < industryBeans.size(); j++) {
                industryNames.put(Integer.valueOf(industryBeans.get(j).getId()),"");
            }
        }
        int colorIndex = 0;
        rankColors = new HashMap<>();
        if(industryNames.size()!=0){
            for (Map.Entry<Integer, String> entry : industryNames.entrySet()) {
                rankColors.put(entry.getKey(),color[colorIndex]);
                colorIndex++;
            }
        }
    }

    /**
     * City ranking for the public-comparison bean type. The steps match setCompareCityRanking,
     * including the requirement that the color array be at least as long as the set of distinct
     * ids.
     */
    public void setPublicCityRanking(MajorPublicComparisonInfo.DataBeanX.CityRanking cityData,int[] color){
        publicCityRanking=cityData;
        cityNames=new HashMap<>();
        List<List<MajorPublicComparisonInfo.DataBeanX.CityRanking.CityRankBean>> data = publicCityRanking.getData();
        for (int i = 0; i < data.size(); i++) {
            List<MajorPublicComparisonInfo.DataBeanX.CityRanking.CityRankBean> innerBeans = data.get(i);
            for (int j = 0; j < innerBeans.size(); j++) {
                cityNames.put(Integer.valueOf(innerBeans.get(j).getId()),"");

            }
        }

        int colorIndex = 0;
        rankColors = new HashMap<>();
        if(cityNames.size()!=0){
            for (Map.Entry<Integer, String> entry : cityNames.entrySet()) {
                rankColors.put(entry.getKey(),color[colorIndex]);
                colorIndex++;
            }
        }
    }
    /**
     * Labels list the group names first, then the template names. For example, groups A and B with
     * templates [T1] give [A, B, T1]. The six colors are loaded from resources, so context must be
     * non-null, and null groups or templates throw.
     */
    public void setAverageSalary(MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean salary, List<GroupBean> groups,int[] color,List<String> templates) {
        averageSalary = salary;
        colors = new ArrayList<>();

        colors.add(context.getResources().getColor(R.color.color5));
        colors.add(context.getResources().getColor(R.color.color10));
        colors.add(context.getResources().getColor(R.color.color15));
        colors.add(context.getResources().getColor(R.color.color20));
        colors.add(context.getResources().getColor(R.color.color25));
        colors.add(context.getResources().getColor(R.color.nationalMajor));
        labels = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            labels.add(groups.get(i).getName());
        }
        labels.addAll(templates);
    }
    /**
     * Industry data for the public-comparison bean type. It repeats the distinct-id coloring
     * scheme and replaces industryNames and rankColors.
     */
    public void setPublicIndustry(MajorPublicComparisonInfo.DataBeanX.MajorIndustry industry,int[] color){
        publicIndustry=industry;
        industryNames=new HashMap<>();
        List<List<MajorPublicComparisonInfo.DataBeanX.MajorIndustry.MajorIndustryBean>> list1 = publicIndustry.getData();

        for (int i = 0; i < list1.size(); i++) {
            List<MajorPublicComparisonInfo.DataBeanX.MajorIndustry.MajorIndustryBean> industryBeans = list1.get(i);
            for (int j = 0; j < industryBeans.size(); j++) {
                industryNames.put(Integer.valueOf(industryBeans.get(j).getId()),"");
            }
        }
        int colorIndex = 0;
        rankColors = new HashMap<>();
        if(industryNames.size()!=0){
            for (Map.Entry<Integer, String> entry : industryNames.entrySet()) {
                rankColors.put(entry.getKey(),color[colorIndex]);
                colorIndex++;
            }
        }
    }

    /**
     * Same steps as the distribution data in MajorDistributionItem. The summary's escaped newlines
     * become real ones, templates are merged from five lists, and each distinct template id takes
     * the next entry of color_major3.
     */
    public void setDistribution(MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean dataBean,int[] color_major3,String summary,List<GroupBean> groups){
        this.text=summary.replace("\\n","\n");
        this.groups=groups;
        HashMap<Integer, String> templates = this.collectTemplates(dataBean);
        int mTplMaxYAxis = Integer.valueOf(dataBean.getMaxYAxis());
        maxYAxis=mTplMaxYAxis;

        colorMap = new HashMap<>();
        chooseItems = new ArrayList<>();
        if (templates.size() != 0) {
            int colorIndex = 0;
            for (Map.Entry<Integer, String> entry : templates.entrySet()) {
                chooseItems.add(new ChooseBean1(color_major3[colorIndex], entry.getValue(), entry.getKey()));
                colorMap.put(entry.getKey(), color_major3[colorIndex]);
                colorIndex++;
            }
        }

    }

    /**
     * Builds the same six colors and group-then-template labels as setAverageSalary. Calling both
     * leaves only the later call's labels and colors.
     */
    public void setCounterparts(MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean salary,List<GroupBean> groups,int[] color, List<String> templates){
        counterparts=salary;
        colors = new ArrayList<>();
        colors.add(context.getResources().getColor(R.color.color5));
        colors.add(context.getResources().getColor(R.color.color10));
        colors.add(context.getResources().getColor(R.color.color15));
        colors.add(context.getResources().getColor(R.color.color20));
        colors.add(context.getResources().getColor(R.color.color25));
        colors.add(context.getResources().getColor(R.color.nationalMajor));
        labels = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            labels.add(groups.get(i).getName());
        }
        labels.addAll(templates);
    }

    /**
     * City ranking for the profession bean type. It collects distinct ids and gives each one the
     * next color, replacing cityNames and rankColors.
     */
    public void setProfessionCityRanking(ProfessionComparisonBean.DataBeanX.CityRanking cityData,int[] color){
        professionCityRanking=cityData;
        cityNames=new HashMap<>();
        List<List<ProfessionComparisonBean.DataBeanX.CityRanking.CityRankBean>> data = professionCityRanking.getData();
        for (int i = 0; i < data.size(); i++) {
            List<ProfessionComparisonBean.DataBeanX.CityRanking.CityRankBean> innerBeans = data.get(i);
            for (int j = 0; j < innerBeans.size(); j++) {
                cityNames.put(Integer.valueOf(innerBeans.get(j).getId()),"");

            }
        }

        int colorIndex = 0;
        rankColors = new HashMap<>();
        if(cityNames.size()!=0){
            for (Map.Entry<Integer, String> entry : cityNames.entrySet()) {
                rankColors.put(entry.getKey(),color[colorIndex]);
                colorIndex++;
            }
        }
    }
    /**
     * Industry data for the profession bean type, built with the same distinct-id coloring. It
     * reads the ids from the argument, which is the same object as professionIndustry.
     */
    public void setProfessionIndustry(ProfessionComparisonBean.DataBeanX.MajorIndustry industry,int[] color){
        professionIndustry=industry;
        industryNames=new HashMap<>();
        List<List<ProfessionComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean>> list1 = industry.getData();
        for (int i = 0; i < list1.size(); i++) {
            List<ProfessionComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean> industryBeans = list1.get(i);
            for (int j = 0; j < industryBeans.size(); j++) {
                industryNames.put(Integer.valueOf(industryBeans.get(j).getId()),"");
            }
        }
        int colorIndex = 0;
        rankColors = new HashMap<>();
        if(industryNames.size()!=0){
            for (Map.Entry<Integer, String> entry : industryNames.entrySet()) {
                rankColors.put(entry.getKey(),color[colorIndex]);
                colorIndex++;
            }
        }
        AppLogger.info("行业分布 setMajorIndustryData2");
    }

    /**
     * The summary is stored unchanged, unlike setDistribution, which turns escaped newlines into
     * real ones.
     */
    public void setInfos(List<MajorPublicComparisonInfo.DataBeanX.InfoBean> infos,String summary){
        this.infos=infos;
        this.summary=summary;
    }

    public List<MajorPublicComparisonInfo.DataBeanX.InfoBean> getInfos() {
        return infos;
    }

    public String getSummary() {
        return summary;
    }

    public String getText() {
        return text;
    }

    public HashMap<Integer, Integer> getColorMap() {
        return colorMap;
    }

    public ArrayList<ChooseBean1> getChooseItems() {
        return chooseItems;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    public int getMaxYAxis() {
        return maxYAxis;
    }

    public MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean getAverageSalary() {
        return averageSalary;
    }

    public MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean getCounterparts() {
        return counterparts;
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public ProfessionComparisonBean.DataBeanX.CityRanking getProfessionCityRanking() {
        return professionCityRanking;
    }

    public MajorComparisonBean.DataBeanX.CityRanking getCompareCityRanking() {
        return compareCityRanking;
    }

    /**
     * Reflects whichever of the six ranking or industry setters ran last.
     */
    public HashMap<Integer, Integer> getRankColors() {
        return rankColors;
    }

    public MajorPublicComparisonInfo.DataBeanX.CityRanking getPublicCityRanking() {
        return publicCityRanking;
    }

    public ProfessionComparisonBean.DataBeanX.MajorIndustry getProfessionIndustry() {
        return professionIndustry;
    }

    public MajorPublicComparisonInfo.DataBeanX.MajorIndustry getPublicIndustry() {
        return publicIndustry;
    }

    /**
     * Returns the data given to setCompareIndustry.
     */
    public MajorComparisonBean.DataBeanX.MajorIndustry getCompareIndustry() {
        return majorIndustry;
    }
}
