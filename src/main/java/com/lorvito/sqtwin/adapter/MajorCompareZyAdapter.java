/*
 * Binds a list of ReportItem entries that compares several majors, giving each entry its own
 * layout and binder. The MultiItemTypeSupport built in the constructor maps the item's type to a
 * layout, and convert dispatches on the holder's view type to one private bind method per type.
 * Salary and counterpart-rate items draw MPAndroidChart line charts through fill helpers that add
 * one series per major plus a national series. City and industry items nest a per-major adapter
 * inside a row adapter to draw progress bars. The noData flag, set through setNoData, is read by
 * most binders at bind time and stops them from building their inner content.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.ReportHintBean;
import com.lorvito.sqtwin.ui.MyInfo.chart.CounterpartItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorDistributionItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorPublicItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorSalaryItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.ProCompareItem;
import com.lorvito.sqtwin.ui.homepage.NormalRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.LableView1;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.RundConorPB;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;
import com.lorvito.sqtwin.widget.flow.OnTagClickListener;
import com.lorvito.sqtwin.widget.flow.TagAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MajorCompareZyAdapter extends MultiItemRecycleViewAdapter<ReportItem> {

    private ItemTypeListener callback;
    /**
     * When true, the binders for types 1 to 5 show tv_nulldata1 and skip building their charts,
     * tags or nested lists. It is read during each bind, so a change only affects rows bound
     * afterwards.
     */
    private boolean noData;

    /**
     * Item types 0 to 5 and 11 are recognised. The same integer serves as the view type, so it
     * picks both the layout here and the binder in convert.
     */
    public MajorCompareZyAdapter(Context context, List<ReportItem> datas) {
        super(context, datas, new MultiItemTypeSupport<ReportItem>() {
            @Override
            public int getLayoutId(int itemType) {
                // Types 4 and 5 fall through and keep this default, so city and industry ranks
                // share the item_compare_cityrank layout.
                int resLayout = R.layout.item_compare_cityrank;
                switch (itemType) {
                    case 0:
                        resLayout = R.layout.item_empty_recy;
                        break;
                    case 1:
                        resLayout = R.layout.item_dis;
                        break;
                    case 2:
                        resLayout = R.layout.item_majorcompay;
                        break;
                    case 3:
                        resLayout = R.layout.item_majorcomprate;
                        break;
                    case 4:
                    case 5:
                        break;
                    case 11:
                        resLayout = R.layout.item_report_unscramble;
                        break;
                    default:
                        resLayout = 0;
                        break;
                }
                return resLayout;
            }

            @Override
            public int getItemViewType(int position, ReportItem item) {
                // Any item type not listed, including 0, gives view type 0. That type uses the
                // empty layout and is bound by bindInfoList.
                int type = 0;
                switch (item.getItemType()) {
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 4:
                        type = 4;
                        break;
                    case 5:
                        type = 5;
                        break;
                    case 11:
                        type = 11;
                        break;
                    default:
                        break;
                }
                return type;
            }
        });
    }

    /**
     * Draws the average salary chart: a line pair for each of major_0 to major_4 plus the national
     * series, each in the color at the same index, with national at index 5. Salaries are plotted
     * in thousands to match the K suffix on the y axis. The label view shows the years of the
     * first and second-to-last points of list0, the same two entries that fillSalaryData puts at x
     * = 0 and x = 6. list0 must be non-null with at least two entries, and colors must hold six
     * values.
     */
    private void bindSalaryChart(ViewHolderHelper itemViewHolder, MajorComparisonBean.DataBeanX.MajorAverageSalaryBean slarylist, ArrayList<Integer> colors) {
        if (slarylist != null) {
            List<MajorComparisonBean.DataBeanX.MajorAverageSalaryBean.Major0BeanXXXX> list0 = slarylist.getMajor_0();
            List<MajorComparisonBean.DataBeanX.MajorAverageSalaryBean.Major0BeanXXXX> list1 = slarylist.getMajor_1();
            List<MajorComparisonBean.DataBeanX.MajorAverageSalaryBean.Major0BeanXXXX> list2 = slarylist.getMajor_2();
            List<MajorComparisonBean.DataBeanX.MajorAverageSalaryBean.Major0BeanXXXX> list3 = slarylist.getMajor_3();
            List<MajorComparisonBean.DataBeanX.MajorAverageSalaryBean.Major0BeanXXXX> list4 = slarylist.getMajor_4();
            List<MajorComparisonBean.DataBeanX.MajorAverageSalaryBean.Major0BeanXXXX> listun = slarylist.getNational();

            LableView1 lableView1 = (LableView1) itemViewHolder.getView(R.id.lable1);
            lableView1.setDataList(Integer.parseInt(list0.get(0).getYear()), Integer.parseInt(list0.get(list0.size() - 2).getYear()));

            LineChart lineChart = (LineChart) itemViewHolder.getView(R.id.linchart1);
            lineChart.setHighlightPerTapEnabled(false);
            ChartUtils.styleChart(lineChart);

            YAxis yLeft = lineChart.getAxisLeft();
            yLeft.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            // maxYAxis must parse as an int. It is divided by 1000 with integer division before
            // scaling, so "8500" passes 8 to scaleMax.
            yLeft.setAxisMaximum((float) ChartUtils.scaleMax(Integer.parseInt(slarylist.getMaxYAxis())/1000));
            yLeft.setDrawAxisLine(false);
            yLeft.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float val, com.github.mikephil.charting.components.AxisBase axis) {
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");
                    return decimalFormat.format(val) + "K";
                }
            });
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The x range ends at 6 so the point fillSalaryData places at x = 6 sits at the right
            // edge, with x = 5 left as a gap.
            xAxis.setAxisMaximum(6f);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);

            LineData dataSets = new LineData();

            boolean empty0 = fillSalaryData(list0,colors.get(0),dataSets);
            boolean empty1 = fillSalaryData(list1,colors.get(1),dataSets);
            boolean empty2 = fillSalaryData(list2,colors.get(2),dataSets);
            boolean empty3 = fillSalaryData(list3,colors.get(3),dataSets);
            boolean empty4 = fillSalaryData(list4,colors.get(4),dataSets);
            fillSalaryData(listun,colors.get(5),dataSets);

            // The national result is not checked. Data is attached only when at least one major
            // series produced a point, so a chart with only national values stays empty.
            if (!empty0 || !empty1 || !empty2 || !empty3 || !empty4) {
                lineChart.setData(dataSets);
            }
        }
    }

    /**
     * 填充平均薪资数据
     */
    private boolean fillSalaryData(List<MajorComparisonBean.DataBeanX.MajorAverageSalaryBean.Major0BeanXXXX> list, Integer color, LineData dataSets){
        // Adds up to two data sets for one series to dataSets. It returns true when the list is
        // null or neither set received a point. The first set maps indices 0 to 4 to x 0 to 4 and
        // skips values that are empty or "-"; the list must hold at least five entries. The second
        // set, styled as a highlight, links index 4 at x = 4 to the second-to-last entry at x = 6.
        // For example, seven entries with 5200 at index 4 and 6100 at index 5 give highlight
        // points (4, 5.2) and (6, 6.1).
        boolean isvoid = false;
        if (list == null) {
            return true;
        }
        ArrayList<Entry> yValues1 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            if (list.get(i).getAverageSalary().equals("") || list.get(i).getAverageSalary().equals("-")) {

            } else {
                // Dividing by 1000 puts the value in the axis's K unit. Float.parseFloat throws on
                // any other non-numeric text.
                yValues1.add(new Entry(i, Float.parseFloat(list.get(i).getAverageSalary())/1000));
            }
        }
        if (yValues1.size() != 0) {
            LineDataSet line1 = new LineDataSet(yValues1, null);
            ChartUtils.styleDataSet(line1,color);
            dataSets.addDataSet(line1);
        }

        ArrayList<Entry> yValues3 = new ArrayList<>();
        if (!list.get(4).getAverageSalary().equals("") && !list.get(4).getAverageSalary().equals("-")) {
            yValues3.add(new Entry(4, Float.parseFloat(list.get(4).getAverageSalary())/1000));
        }
        if (!list.get(list.size()-2).getAverageSalary().equals("") && !list.get(list.size()-2).getAverageSalary().equals("-")) {
            yValues3.add(new Entry(6, Float.parseFloat(list.get(list.size()-2).getAverageSalary())/1000));
        }
        if (yValues3.size() != 0) {
            LineDataSet line3 = new LineDataSet(yValues3, null);
            ChartUtils.styleHighlightSet(line3,color);
            dataSets.addDataSet(line3);
        }

        if (yValues1.size() == 0 && yValues3.size() == 0) {
            isvoid = true;
        } else {
            isvoid = false;
        }
        return isvoid;
    }

    /**
     * Builds the same chart structure as bindSalaryChart, fed from counterpart rates. Rates arrive
     * as fractions and are scaled by 100 to percentages, matching the % suffix on the axis. The
     * label view and the x layout follow the same first-point and second-to-last-point rule.
     */
    private void bindCounterpartsChart(ViewHolderHelper itemViewHolder, MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean counterpartsBeanlist, ArrayList<Integer> colors) {
        if (counterpartsBeanlist != null) {
            List<MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXXXXX> list0 = counterpartsBeanlist.getMajor_0();
            List<MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXXXXX> list1 = counterpartsBeanlist.getMajor_1();
            List<MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXXXXX> list2 = counterpartsBeanlist.getMajor_2();
            List<MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXXXXX> list3 = counterpartsBeanlist.getMajor_3();
            List<MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXXXXX> list4 = counterpartsBeanlist.getMajor_4();
            List<MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXXXXX> listun = counterpartsBeanlist.getNational();

            LableView1 lableView2 = (LableView1) itemViewHolder.getView(R.id.lable2);
            lableView2.setDataList(Integer.parseInt(list0.get(0).getYear()), Integer.parseInt(list0.get(list0.size() - 2).getYear()));

            LineChart lineChart = (LineChart) itemViewHolder.getView(R.id.linchart2);
            ChartUtils.styleChart(lineChart);
            lineChart.setHighlightPerTapEnabled(false);

            YAxis yLeft = lineChart.getAxisLeft();
            yLeft.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            // maxYAxis is parsed as a fraction and truncated to a whole percent before scaleMax,
            // so "0.5" gives 50.
            yLeft.setAxisMaximum((float) ChartUtils.scaleMax((int) (Float.parseFloat(counterpartsBeanlist.getMaxYAxis()) * 100)));
            yLeft.setDrawAxisLine(false);
            yLeft.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float val, com.github.mikephil.charting.components.AxisBase axis) {
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,#####0");
                    return decimalFormat.format(val) + "%";
                }
            });
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMaximum(6f);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);

            LineData dataSets = new LineData();

            boolean empty0 = fillCounterpartsData(list0,colors.get(0),dataSets);
            boolean empty1 = fillCounterpartsData(list1,colors.get(1),dataSets);
            boolean empty2 = fillCounterpartsData(list2,colors.get(2),dataSets);
            boolean empty3 = fillCounterpartsData(list3,colors.get(3),dataSets);
            boolean empty4 = fillCounterpartsData(list4,colors.get(4),dataSets);
            fillCounterpartsData(listun,colors.get(5),dataSets);


            // As with salaries, only the five major series decide whether the chart receives data.
            if (!empty0 || !empty1 || !empty2 || !empty3 || !empty4){
                lineChart.setData(dataSets);
            }
        }
    }

    /**
     * 填充对口数据
     */
    private boolean fillCounterpartsData(List<MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXXXXX> list, Integer color, LineData dataSets){
        // Mirrors fillSalaryData on the rate field. It takes x 0 to 4 from the first five entries,
        // adds a highlight pair at x = 4 and x = 6, skips empty or "-" values, and returns true
        // when nothing was added or the list is null. A rate of "0.35" is plotted as 35.
        boolean isvoid = false;
        if (list == null) {
           return true;
        }
        ArrayList<Entry> yValues1 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            if (list.get(i).getRate().equals("") || list.get(i).getRate().equals("-")) {

            } else {
                yValues1.add(new Entry(i, Float.parseFloat(list.get(i).getRate()) * 100));
            }
        }
        if (yValues1.size() != 0) {
            LineDataSet line1 = new LineDataSet(yValues1, null);
            ChartUtils.styleDataSet(line1,color);
            dataSets.addDataSet(line1);
        }

        ArrayList<Entry> yValues3 = new ArrayList<>();
        if (!list.get(4).getRate().equals("") && !list.get(4).getRate().equals("-")) {
            yValues3.add(new Entry(4, Float.parseFloat(list.get(4).getRate()) * 100));
        }
        if (!list.get(list.size()-2).getRate().equals("") && !list.get(list.size()-2).getRate().equals("-")) {
            yValues3.add(new Entry(6, Float.parseFloat(list.get(list.size()-2).getRate()) * 100));
        }
        if (yValues3.size() != 0) {
            LineDataSet line3 = new LineDataSet(yValues3, null);
            ChartUtils.styleHighlightSet(line3,color);
            dataSets.addDataSet(line3);
        }

        if (yValues1.size() == 0 && yValues3.size() == 0){
            isvoid = true;
        } else {
            isvoid = false;
        }
        return isvoid;
    }

    /**
     * Wires the two clickable areas of the hint layout for type 11; the item must be a HintItem.
     * rl_part opens NormalRecyclerViewActivity with the hint data under "data" and tag 1. rl_view
     * shows a dialog with the hint description.
     */
    private void bindReportHint(ViewHolderHelper helper, ReportItem item, int position) {
        ReportHintBean hint = ((HintItem) item).getHint();
        helper.getView(R.id.rl_part).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,NormalRecyclerViewActivity.class);
                // getData must return an ArrayList instance whose elements are Parcelable for this
                // cast and extra to succeed.
                intent.putParcelableArrayListExtra("data",(ArrayList) hint.getData());
                intent.putExtra("tag",1);
                context.startActivity(intent);
            }
        });
        helper.getView(R.id.rl_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NormalDialog dialog = new NormalDialog(context, R.layout.dialog_layout, true);
                dialog.setMessage(hint.getDes());
                dialog.setYesOnclickListener("知道了", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                    }
                });
                // Besides the single confirm button, touching outside the dialog also closes it.
                dialog.setCanCancleOutSide(true);
                dialog.show();
            }
        });
    }

    /**
     * Type 5 row: one block per compared major, each listing industries as progress bars. The item
     * must be a MajorPublicItem, and getRankColors maps an industry id to its bar color. majorName
     * and schoolName are read at the same row position as data, so they must be at least as long
     * as data.
     */
    private void bindIndustryRank(ViewHolderHelper itemViewHolder, ReportItem item, int position) {
        itemViewHolder.setText(R.id.tv_title,"就业行业分布");
        MajorComparisonBean.DataBeanX.MajorIndustry list = ((MajorPublicItem) item).getCompareIndustry();
        HashMap hashMap = ((MajorPublicItem) item).getRankColors();

        List<String> list0 = list.getMajorName();
        List<String> list1 = list.getSchoolName();
        float maxyaxis = Float.parseFloat(list.getMaxYAxis());
        List<List<MajorComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean>> dataList = list.getData();

        // tv_null shows when status is "0". It is set independently of noData, so both messages
        // can be visible at once.
        itemViewHolder.setVisible(R.id.tv_null,list.getStatus().equals("0"));
        itemViewHolder.setVisible(R.id.tv_nulldata1,noData);
        if (noData) {

        } else {

            RecyclerView recyclerView = (RecyclerView) itemViewHolder.getView(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // A new outer adapter is created on every bind, so rebinding a recycled holder
            // replaces the rows instead of appending to them.
            CommonRecycleViewAdapter commonRecycleViewAdapter = new CommonRecycleViewAdapter<List<MajorComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean>>(context, R.layout.item_compare_cityrank_item, dataList) {
                @Override
                public void convert(ViewHolderHelper helper, List<MajorComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean> majorIndustryBeans, int rowposition) {

                    helper.setText(R.id.tv_major_name, list0.get(rowposition)+"("+list1.get(rowposition)+")");

                    RecyclerView rv_subitem = (RecyclerView) helper.getView(R.id.recycle_view);
                    rv_subitem.setLayoutManager(new LinearLayoutManager(context));
                    // A major with an empty industry list shows this row's own tv_null message
                    // instead of bars.
                    helper.setVisible(R.id.tv_null,majorIndustryBeans.size() == 0);
                    CommonRecycleViewAdapter adapter_rank = new CommonRecycleViewAdapter<MajorComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean>(context, R.layout.item_rank, majorIndustryBeans) {
                        @Override
                        public void convert(ViewHolderHelper viewHolderHelper, MajorComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean majorIndustryBean, int pos) {
                            viewHolderHelper.setText(R.id.tv_major_name, majorIndustryBean.getName());
                            RundConorPB Rundprogress = (RundConorPB) viewHolderHelper.getView(R.id.progress1);
                            Rundprogress.setMax(maxyaxis);
                            // Bars never fall below 1% of the axis maximum, so tiny shares stay
                            // visible. With maxyaxis 40, a count of 0.2 is drawn as 0.4 while the
                            // text still reads 0.2%.
                            Rundprogress.setProgress(Float.parseFloat(majorIndustryBean.getCount()) > (maxyaxis * 0.01) ? Float.parseFloat(majorIndustryBean.getCount()) : (float) (maxyaxis * 0.01));
                            // The id must parse as an int, and the map is looked up with that
                            // Integer as the key, so the color map's keys must be Integers.
                            Rundprogress.setProgressColor((Integer) hashMap.get(Integer.parseInt(majorIndustryBean.getId())));
                            viewHolderHelper.setText(R.id.tv1, majorIndustryBean.getCount() + "%");
                        }
                    };
                    rv_subitem.setAdapter(adapter_rank);
                }
            };
            recyclerView.setAdapter(commonRecycleViewAdapter);
        }

    }

    /**
     * Type 4 row. It uses the same nested structure, 1% floor and id-to-color lookup as
     * bindIndustryRank, fed from city ranking data; the item must be a MajorPublicItem.
     */
    private void bindCityRank(ViewHolderHelper itemViewHolder, ReportItem item, int position) {
        MajorComparisonBean.DataBeanX.CityRanking list = ((MajorPublicItem) item).getCompareCityRanking();
        HashMap hashMap = ((MajorPublicItem) item).getRankColors();
        List<String> list0 = list.getMajorName();
        List<String> list1 = list.getSchoolName();
        float maxyaxis = Float.parseFloat(list.getMaxYAxis());
        List<List<MajorComparisonBean.DataBeanX.CityRanking.CityRankBean>> dataList = list.getData();
        itemViewHolder.setVisible(R.id.tv_null,list.getStatus().equals("0"));
        itemViewHolder.setText(R.id.tv_title,"就业地分布");
        itemViewHolder.setVisible(R.id.tv_nulldata1,noData);
        if (noData) {

        } else {
            RecyclerView recyclerView = (RecyclerView) itemViewHolder.getView(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            CommonRecycleViewAdapter commonRecycleViewAdapter = new CommonRecycleViewAdapter<List<MajorComparisonBean.DataBeanX.CityRanking.CityRankBean>>(context, R.layout.item_compare_cityrank_item, dataList) {
                @Override
                public void convert(ViewHolderHelper helper, List<MajorComparisonBean.DataBeanX.CityRanking.CityRankBean> cityRankBeans, int rowposition) {
                    helper.setText(R.id.tv_major_name, list0.get(rowposition)+"("+list1.get(rowposition)+")");
                    RecyclerView rv_subitem = (RecyclerView) helper.getView(R.id.recycle_view);
                    rv_subitem.setLayoutManager(new LinearLayoutManager(context));
                    helper.setVisible(R.id.tv_null,cityRankBeans.size() == 0);
                    CommonRecycleViewAdapter adapter_rank = new CommonRecycleViewAdapter<MajorComparisonBean.DataBeanX.CityRanking.CityRankBean>(context, R.layout.item_rank, cityRankBeans) {
                        @Override
                        public void convert(ViewHolderHelper viewHolderHelper, MajorComparisonBean.DataBeanX.CityRanking.CityRankBean cityRankBean, int pos) {
                            viewHolderHelper.setText(R.id.tv_major_name, cityRankBean.getName());
                            RundConorPB Rundprogress = (RundConorPB) viewHolderHelper.getView(R.id.progress1);
                            Rundprogress.setMax(maxyaxis);
                            Rundprogress.setProgress(Float.parseFloat(cityRankBean.getCount()) > (maxyaxis * 0.01) ? Float.parseFloat(cityRankBean.getCount()) : (float) (maxyaxis * 0.01));
                            Rundprogress.setProgressColor((Integer) hashMap.get(Integer.parseInt(cityRankBean.getId())));
                            viewHolderHelper.setText(R.id.tv1, cityRankBean.getCount() + "%");
                        }
                    };

                    rv_subitem.setAdapter(adapter_rank);
                }
            };

            recyclerView.setAdapter(commonRecycleViewAdapter);
        }
    }

    /**
     * Type 3 row: builds the legend, then the counterpart chart. The item must be a
     * CounterpartItem whose colors list holds at least six values.
     */
    private void bindCounterpartsLabels(ViewHolderHelper itemViewHolder, ReportItem item, int position) {
        MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean counterpartsBean = ((CounterpartItem) item).getCounterpartsBean();
        ArrayList<Integer> colors = ((CounterpartItem) item).getColors();
        ArrayList<String> names = ((CounterpartItem) item).getNames();

        // The summary area is always hidden for this row type, whether or not noData is set.
        itemViewHolder.setVisible(R.id.ll_sum, false);
        itemViewHolder.setVisible(R.id.tv_nulldata1,noData);
        if (noData) {

        } else {
            ((LinearLayout) itemViewHolder.getView(R.id.ll_labels1)).removeAllViews();
            ((LinearLayout) itemViewHolder.getView(R.id.ll_labels2)).removeAllViews();

            ((LinearLayout) itemViewHolder.getView(R.id.ll_labels1)).setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout) itemViewHolder.getView(R.id.ll_labels2)).setOrientation(LinearLayout.VERTICAL);

            // Legend entries are rebuilt on each bind after the clears above, so a recycled holder
            // does not pile up duplicates. The last name takes colors[5], the national color, and
            // the others take colors[i]. The first three go to ll_labels1 and the rest to
            // ll_labels2. With four names, indices 0 to 2 fill the first column and index 3,
            // colored with colors[5], goes in the second.
            for (int i=0;i<names.size();i++) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.label_part1,null);
                ImageView iv_label_color = ButterKnife.findById(view,R.id.iv_label_color);
                iv_label_color.setBackgroundColor(i==names.size()-1?colors.get(5):colors.get(i));
                TextView tv_label_name = ButterKnife.findById(view,R.id.tv_label_name);
                tv_label_name.setText(names.get(i));

                if (i < 3) {
                    ((LinearLayout) itemViewHolder.getView(R.id.ll_labels1)).addView(view);
                } else {
                    ((LinearLayout) itemViewHolder.getView(R.id.ll_labels2)).addView(view);
                }
            }
            // The chart is drawn only when noData is false, after the legend is in place.
            bindCounterpartsChart(itemViewHolder,counterpartsBean,colors);
        }
    }

    /**
     * Type 2 row: same legend layout and color rule as bindCounterpartsLabels, using the salary
     * item's labels, followed by the salary chart. The item must be a MajorSalaryItem.
     */
    private void bindSalaryLabels(ViewHolderHelper itemViewHolder, ReportItem item, int position) {
        MajorComparisonBean.DataBeanX.MajorAverageSalaryBean AverageSalary = ((MajorSalaryItem) item).getAverageSalary();
        ArrayList<Integer> colors = ((MajorSalaryItem) item).getColors();
        ArrayList<String> labels = ((MajorSalaryItem) item).getLabels();

        itemViewHolder.setVisible(R.id.ll_sum, false);
        itemViewHolder.setVisible(R.id.tv_nulldata1,noData);
        if (noData) {

        } else {
            ((LinearLayout) itemViewHolder.getView(R.id.ll_labels1)).removeAllViews();
            ((LinearLayout) itemViewHolder.getView(R.id.ll_labels2)).removeAllViews();

            ((LinearLayout) itemViewHolder.getView(R.id.ll_labels1)).setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout) itemViewHolder.getView(R.id.ll_labels2)).setOrientation(LinearLayout.VERTICAL);

            for (int i=0;i<labels.size();i++) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.label_part1,null);
                ImageView iv_label_color = ButterKnife.findById(view,R.id.iv_label_color);
                iv_label_color.setBackgroundColor(i==labels.size()-1?colors.get(5):colors.get(i));
                TextView tv_label_name = ButterKnife.findById(view,R.id.tv_label_name);
                tv_label_name.setText(labels.get(i));

                if (i < 3) {
                    ((LinearLayout) itemViewHolder.getView(R.id.ll_labels1)).addView(view);
                } else {
                    ((LinearLayout) itemViewHolder.getView(R.id.ll_labels2)).addView(view);
                }
            }
            bindSalaryChart(itemViewHolder,AverageSalary,colors);
        }
    }

    /**
     * Type 1 row: shows a summary text, clickable major tags and a distribution list. The item
     * must be a MajorDistributionItem.
     */
    private void bindMajorTags(ViewHolderHelper itemViewHolder, ReportItem item, int position) {
        List<GroupBean> list = ((MajorDistributionItem) item).getGroups();
        ArrayList<ChooseBean1> chooseBean1s = ((MajorDistributionItem) item).getChooseItems();
        HashMap<Integer,Integer> colorMap = ((MajorDistributionItem) item).getColorMap();
        String sum = ((MajorDistributionItem) item).getText();
        int maxYaxis = ((MajorDistributionItem) item).getMaxYAxis();

        itemViewHolder.setText(R.id.tv_title, "就业分布");

        // The literal "无" hides the whole summary area. Any other value, null included, is passed
        // to tv_sum.
        if (sum != null && sum.equals("无")) {
            itemViewHolder.setVisible(R.id.ll_sum, false);
        } else {
            itemViewHolder.setText(R.id.tv_sum, sum);
        }
        itemViewHolder.setVisible(R.id.tv_nulldata1,noData);

        if (noData) {

        } else {

            // Tags and the distribution list are bound only when groups exist. chooseBean1s then
            // feeds both the tag adapter and the click lookup.
            if (list != null) {
                TagAdapter<ChooseBean1> tagAdapter = new TagAdapter<ChooseBean1>(context);
                ((FlowTagLayout) itemViewHolder.getView(R.id.tag_flow)).setAdapter(tagAdapter);
                tagAdapter.onlyAddAll(chooseBean1s);

                ((FlowTagLayout) itemViewHolder.getView(R.id.tag_flow)).setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onItemClick(FlowTagLayout parent, View view, int position) {
                        // The click position indexes chooseBean1s, which matches the order the
                        // tags were added. The request carries the user's gid from LoginCache, a
                        // fixed year and the tag id, so LoginCache.getUser must return a user at
                        // click time.
                        MajSchReToProReBean majSchReToProReBean = new MajSchReToProReBean();
                        majSchReToProReBean.setGid(LoginCache.getUser().getGid());
                        majSchReToProReBean.setYear(2017);
                        majSchReToProReBean.setTplid(chooseBean1s.get(position).getId());
                        Intent intent = new Intent(context, ProfessionReportActivity.class);
                        intent.putExtra("majschre_to_prore", majSchReToProReBean);
                        intent.putExtra("flags","0");
                        context.startActivity(intent);
                    }
                });

                ((RecyclerView) itemViewHolder.getView(R.id.prodis_recy)).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    // Turning off vertical scrolling here leaves scrolling to the outer
                    // RecyclerView.
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                ((RecyclerView) itemViewHolder.getView(R.id.prodis_recy)).setAdapter(new DisAdapter(context,list,colorMap,maxYaxis));
            }
        }

    }

    /**
     * View type 0 row: lists the compared majors through MajCompAdapter and opens the school-level
     * report for a tapped row. The item must be a ProCompareItem.
     */
    private void bindInfoList(ViewHolderHelper itemViewHolder,ReportItem item,int position) {
        List<MajorComparisonBean.DataBeanX.InfoBean> list = ((ProCompareItem) item).getInfos();
        ((ProCompareItem) item).getCompareInfo();

        ((RecyclerView) itemViewHolder.getView(R.id.recycle_view)).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MajCompAdapter majComAdapter = new MajCompAdapter(context,list);
        ((RecyclerView) itemViewHolder.getView(R.id.recycle_view)).setAdapter(majComAdapter);
        majComAdapter.setItemClickListener(new MajCompAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The public major id, school id and year arrive as strings and are parsed to int.
                // A non-numeric value throws NumberFormatException when the row is tapped.
                MajorReportSchInfo1 majorReportSchInfo1 = new MajorReportSchInfo1();
                majorReportSchInfo1.setId(list.get(position).getId());
                majorReportSchInfo1.setMajorIdPublic(Integer.parseInt(list.get(position).getMajorIdPublic()));
                majorReportSchInfo1.setSchoolId(Integer.parseInt(list.get(position).getSchoolId()));
                majorReportSchInfo1.setGid(LoginCache.getUser().getGid());
                majorReportSchInfo1.setYear(Integer.parseInt(list.get(position).getYear()));
                Intent intent = new Intent(context, MajorReportSchActivity.class);
                intent.putExtra("from_SchDetail",majorReportSchInfo1);
                context.startActivity(intent);
            }
        });
    }
    public void setCallback(ItemTypeListener callback) {
        this.callback = callback;
    }

    /**
     * Dispatches on the holder's view type, which getItemViewType took from the item, so each
     * binder receives the item subclass it casts to. The pairs are: 1 MajorDistributionItem, 2
     * MajorSalaryItem, 3 CounterpartItem, 4 and 5 MajorPublicItem, 0 ProCompareItem and 11
     * HintItem.
     */
    @Override
    public void convert(ViewHolderHelper holder, ReportItem item, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                bindMajorTags(holder,item,position);
                break;
            case 2:
                bindSalaryLabels(holder,item,position);
                break;
            case 3:
                bindCounterpartsLabels(holder,item,position);
                break;
            case 4:
                bindCityRank(holder,item,position);
                break;
            case 5:
                bindIndustryRank(holder,item,position);
                break;
            case 0:
                bindInfoList(holder,item,position);
                break;
            case 11:
                bindReportHint(holder,item,position);
                break;
            default:
                break;
        }

    }

    /**
     * Only stores the flag. Rows already on screen keep their state until they are bound again.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public interface ItemTypeListener {
    }
}
