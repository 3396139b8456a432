/*
 * Binds the rows of a school-major report list. Each row gets a layout chosen from its item type
 * and is filled with one of: header text, pie charts, line charts, bar lists, hint links or a
 * score table. The type-support object maps each ReportItem's item type to a view type and then to
 * a layout. convert dispatches on that layout id to one bind method, which casts the item to the
 * matching item class. The flags set through the setters (noData, showPeriodYear, yearTag) and the
 * tab flag thisMajorSelected are read on every bind, so they affect every row. Several rows open
 * other screens on click, passing beans built from the row's data.
 */
package com.lorvito.sqtwin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.InfoBean;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportSchBean;
import com.lorvito.sqtwin.bean.ReportHintBean;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.ui.homepage.CheckOtherActivity;
import com.lorvito.sqtwin.ui.homepage.NormalRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.ReportIntroduceActivity;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem2;
import com.lorvito.sqtwin.ui.homepage.item.ReportInfoItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.item.ScoreResultItem;
import com.lorvito.sqtwin.ui.homepage.item.SchoolCounterpartsItem;
import com.lorvito.sqtwin.ui.homepage.item.SchoolSalaryItem;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.LableView1;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.RundConorPB;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;
import com.lorvito.sqtwin.widget.flow.OnTagClickListener;
import com.lorvito.sqtwin.widget.flow.TagAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MajorReportSchZyAdapter extends MultiItemRecycleViewAdapter<ReportItem> {

    /**
     * Shared by every row. True shows the per-year list tab (tv_intr) in bindProfessionDis, false
     * shows the distribution tab (tv_intr1). The tab clicks flip it and rebind only the clicked
     * row.
     */
    private boolean thisMajorSelected = true;
    /**
     * Shown in parentheses by bindHint when showPeriodYear is true; it stays null until setYearTag
     * is called.
     */
    private String yearTag;
    /**
     * Field initializers run after the super constructor returns, so the inherited context is
     * already set when this resource array is read. The array supplies the pie slice colours.
     */
    private int[] colorArray = context.getResources().getIntArray(R.array.EnterpriseColorArray);
    /**
     * This adapter is rebuilt on every bind, so it uses the list, max and colour map of the
     * current bind.
     */
    private CommonRecycleViewAdapter<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean> allYearAdapter;
    /**
     * When true, every chart row shows its tv_nulldata1 view and skips building its chart.
     */
    private boolean noData;
    /**
     * Decides in bindHint whether the year tag is shown or its view is hidden.
     */
    private boolean showPeriodYear;



    /**
     * Index 0 colours this major, 1 the public major and 2 the national major. The legend grids
     * index it by label position and the line sets by these fixed indices, so a label list must
     * hold at most three entries in that order.
     */
    private final ArrayList<Integer> labelColors = new ArrayList<>();

    /**
     * Passes a type-support object that maps items to view types and view types to layouts, then
     * fills labelColors in the order the charts expect.
     */
    public MajorReportSchZyAdapter(Context context, List<ReportItem> datas) {
        super(context, datas, new MultiItemTypeSupport<ReportItem>() {
            @Override
            public int getLayoutId(int itemType) {
                // View types not listed in the cases below keep layout id 0.
                int layoutId = 0;
                switch (itemType) {
                    case 0:
                        layoutId = R.layout.item_report_one_sch;
                        break;
                    case 1:
                        layoutId = R.layout.item_prodissch;
                        break;
                    case 2:
                        layoutId = R.layout.item_paysch;
                        break;
                    case 3:
                        layoutId = R.layout.item_suitedrate;
                        break;
                    case 5:
                        break;
                    case 6:
                        layoutId = R.layout.item_enterprise;
                        break;
                    case 7:
                        layoutId = R.layout.item_location_dis;
                        break;
                    case 8:
                        layoutId = R.layout.item_check_other;
                        break;
                    case 9:
                        layoutId = R.layout.item_industry;
                        break;
                    case 10:
                        layoutId = R.layout.item_report_footer;
                        break;
                    case 11:
                        layoutId = R.layout.item_report_unscramble;
                        break;
                    case 12:
                        layoutId = R.layout.item_report_score;
                        break;
                }
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, ReportItem reportInfo) {
                // Item types 0 and 4, and any value outside the cases, give view type 0 and so the
                // header layout; every other listed type maps to itself.
                int type = 0;
                switch (reportInfo.getItemType()) {
                    case 0:
                        break;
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
                        break;
                    case 5:
                        type = 5;
                        break;
                    case 6:
                        type = 6;
                        break;
                    case 7:
                        type = 7;
                        break;
                    case 8:
                        type = 8;
                        break;
                    case 9:
                        type = 9;
                        break;
                    case 10:
                        type = 10;
                        break;
                    case 11:
                        type = 11;
                        break;
                    case 12:
                        type = 12;
                        break;
                }
                return type;
            }
        });

        // The order of these three adds fixes which colour each series gets, because the legends
        // and line sets read positions 0, 1 and 2.
        labelColors.add(context.getResources().getColor(R.color.thisMajor));
        labelColors.add(context.getResources().getColor(R.color.publicMajor));
        labelColors.add(context.getResources().getColor(R.color.nationalMajor));

    }

    /**
     * Converts three fraction strings to percentages and returns the largest; an empty string
     * counts as 0. For example "0.35", "", "0.5" gives 35, 0 and 50 and returns 50. Non-empty
     * strings must parse as floats.
     */
    private float maxPercent(String thisMajor, String national, String pub) {
        float pub1 = 0;
        float national1 = 0;
        float this1 = 0;
        if (!thisMajor.equals("")) {
            this1 = Float.parseFloat(thisMajor) * 100;
        }
        if (!national.equals("")) {
            national1 = Float.parseFloat(national) * 100;
        }
        if (!pub.equals("")) {
            pub1 = Float.parseFloat(pub) * 100;
        }
        float temp = this1;
        if (temp < national1) {
            temp = national1;
        }
        if (temp < pub1) {
            temp = pub1;
        }
        return temp;
    }

    /**
     * Configures a donut chart and its tag row for one pie item. The shade image is hidden for
     * item type 0 and shown for types 1 to 3; other types leave it as the recycled view had it.
     * With no choose items the chart keeps only its no-data text; otherwise each percent becomes
     * one slice labelled with its raw value.
     */
    private void bindPieChart(final ViewHolderHelper helper, int itemtype, List<MajorReportSchBean.DataBeanX.reportPercent> beans, ArrayList<ChooseBean1> bean) {
        switch (itemtype) {
            case 0:
                helper.setVisible(R.id.iv_shade, false);
                break;
            case 1:
            case 2:
            case 3:
                helper.setVisible(R.id.iv_shade, true);
                break;
        }
        FlowTagLayout flowTagLayout = helper.getView(R.id.tag_flow);
        // A new TagAdapter is created on each bind, so tags from a recycled row are not carried
        // over.
        TagAdapter tagAdapter = new TagAdapter(context);
        flowTagLayout.setAdapter(tagAdapter);
        ImageView shadow = helper.getView(R.id.iv_shade);

        PieChart chart = helper.getView(R.id.pie_chart);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);

        // The chart shows this orange text while it holds no data, for example after the early
        // return below.
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(context.getResources().getColor(R.color.orange));

        // Returns before any styling or slices, leaving the tag row and chart empty for this row.
        if (bean == null || bean.size() == 0) {
            return;
        }

        tagAdapter.onlyAddAll(bean);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // 触摸旋转
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setDrawEntryLabels(true);

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Values below 10 are drawn with weight 10 so small slices stay visible, while the label
        // keeps the real number. For example "3.5" becomes a slice of weight 10 labelled "3.5%",
        // and "42" a slice of 42 labelled "42%". Every value must parse as a float.
        for (int i = 0; i < beans.size(); i++) {
            if (Float.parseFloat(beans.get(i).getValue()) < 10) {
                entries.add(new PieEntry(10, beans.get(i).getValue() + "%"));
            } else {
                entries.add(new PieEntry(Float.parseFloat(beans.get(i).getValue()), beans.get(i).getValue() + "%"));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(3f);
        // Slice values are not drawn; the entry labels built above carry the percent text instead.
        dataSet.setDrawValues(false);
        dataSet.setSelectionShift(10f);

        // Slices take colours from the resource array in slice order.
        dataSet.setColors(colorArray);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLUE);
        chart.setData(pieData);
        chart.invalidate();
    }

    /**
     * Builds the three-series salary line chart and its clickable legend. Each series has a solid
     * line over x = 0 to 4 and an extended line from x=4 to x=6, where x=6 holds the entry at
     * size()-2; the last entry only supplies the axis maximum. Salaries are divided by 1000, so
     * the axis reads in thousands. Each list must be non-null and hold at least five entries,
     * since indices 0 to 4 are read.
     */
    private void bindSalaryChart(ViewHolderHelper helper, MajorReportSchBean.DataBeanX.MajorAverageSalaryBean data, List<String> labelName) {
        if (data == null) {
            return;
        }

        List<MajorReportSchBean.DataBeanX.MajorAverageSalaryBean.ThisMajorBean> major = data.getThisMajor();
        List<MajorReportSchBean.DataBeanX.MajorAverageSalaryBean.ThisMajorBean> publicMajor = data.getPublicMajor();
        List<MajorReportSchBean.DataBeanX.MajorAverageSalaryBean.ThisMajorBean> nationalMajor = data.getNationalMajor();

        AppLogger.info(major.toString() + "\n" + nationalMajor.toString());
        LableView1 labelView = helper.getView(R.id.lable1);
        // The label view spans from the first entry's year to the year of the entry at size()-2,
        // the same entry plotted at x=6.
        labelView.setDataList(Integer.parseInt(major.get(0).getYear()), Integer.parseInt(major.get(major.size() - 2).getYear()));

        RecyclerView recyclerView = helper.getView(R.id.lab_recy);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        final MajorReportSchBean.DataBeanX.MajorAverageSalaryBean salary = data;
        // Legend grid of three columns; each label's colour comes from labelColors at the label's
        // position.
        recyclerView.setAdapter(new CommonRecycleViewAdapter<String>(context, R.layout.label_part, labelName) {
            @Override
            public void convert(ViewHolderHelper helper, String item, int position) {
                ImageView color = helper.getView(R.id.iv_label_color);
                TextView

                   labelNa = helper.getView(R.id.tv_label_name);

                    color.setBackgroundColor(
                   labelColors.get(position));

                    labelNa.setText(
                   labelName.get(position));

                // Only the 全国同专业 label gets a click handler; it opens the national report for this
                // major and year. Both ids are parsed with parseInt at click time, so they must be
                // integer strings.
                if (labelName.get(position).equals("全国同专业")){
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                            MajorCollectInfo info = new MajorCollectInfo();
                            info.setMajor_id(Integer.parseInt(salary.getMajorIdBase()));
                            info.setYear(Integer.parseInt(salary.getYear()));
                            intent.putExtra("flags", "0");
                            intent.putExtra("to_majrepub", info);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        });

        LineChart chart = helper.getView(R.id.linchart1);

        ChartUtils.initLineChart(chart);
        chart.setHighlightPerTapEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGridColor(context.getResources().getColor(R.color.app_unfocus));

        // Axis maximum in thousands. Each list's last entry carries a max value, and maxAmount
        // returns the largest after dividing by 1000; for example "12000", "9000", "" gives 12.
        float amountMax = maxAmount(major.get(major.size() - 1).getMaxYAxis(), nationalMajor.get(nationalMajor.size() - 1).getMaxYAxis(), publicMajor.get(publicMajor.size() - 1).getMaxYAxis());

        leftAxis.setAxisMaximum((float) ChartUtils.calculateAxisMax(amountMax));

        leftAxis.setLabelCount(4);
        leftAxis.setDrawAxisLine(false);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Formats the thousands value as a grouped whole number with a K suffix; for
                // example 1234.0 gives "1,234K".
                String f = new
                       DecimalFormat("###,###,###,##0").format(v);
                return f + "K";
            }
        });


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // X labels are hidden; the year range is shown by the label view instead.
        xAxis.setDrawLabels(false);

        LineData lineData = new LineData();


        ArrayList<Entry> yVals2 = new ArrayList<>();

        // Entries with an empty or "-" salary are skipped, which leaves a gap rather than a zero
        // point. The x value stays the list index, so later points keep their positions.
        for (int i = 0; i < 5; i++) {
            if (nationalMajor.get(i).getAverageSalary().equals("") || nationalMajor.get(i).getAverageSalary().equals("-")) {
                continue;
            }
            yVals2.add(new Entry(i, Float.parseFloat(nationalMajor.get(i).getAverageSalary()) / 1000));
        }
        // A set is added only if it has points, so a series with every value missing draws
        // nothing.
        if (yVals2.size() != 0) {
            LineDataSet set2 = new LineDataSet(yVals2, null);

            ChartUtils.setLineStyle(set2, labelColors.get(2));

            lineData.addDataSet(set2);
        }


        ArrayList<Entry> yVals3 = new ArrayList<>();

        // The extended segment joins the fifth entry at x=4 to the size()-2 entry at x=6. If only
        // one of the two has a value, the set holds a single point.
        if (!nationalMajor.get(4).getAverageSalary().equals("") && !nationalMajor.get(4).getAverageSalary().equals("-")) {
            yVals3.add(new Entry(4, Float.parseFloat(nationalMajor.get(4).getAverageSalary()) / 1000));
        }

        if (!nationalMajor.get(nationalMajor.size() - 2).getAverageSalary().equals("") && !nationalMajor.get(nationalMajor.size() - 2).getAverageSalary().equals("-")) {
            yVals3.add(new Entry(6, Float.parseFloat(nationalMajor.get(nationalMajor.size() - 2).getAverageSalary()) / 1000));
        }
        if (yVals3.size() != 0) {
            LineDataSet set3 = new LineDataSet(yVals3, null);
            ChartUtils.setExtendedLineStyle(set3, labelColors.get(2));

            lineData.addDataSet(set3);
        }


        ArrayList<Entry> yVals1 = new ArrayList<>();

        // Public-major series, built the same way as the national one but with labelColors index
        // 1.
        for (int i = 0; i < 5; i++) {
            if (publicMajor.get(i).getAverageSalary().equals("") || publicMajor.get(i).getAverageSalary().equals("-")) {
                continue;
            }
            yVals1.add(new Entry(i, Float.parseFloat(publicMajor.get(i).getAverageSalary()) / 1000));
        }
        if (yVals1.size() != 0) {
            LineDataSet set1 = new LineDataSet(yVals1, null);

            ChartUtils.setLineStyle(set1, labelColors.get(1));
            lineData.addDataSet(set1);
        }


        ArrayList<Entry> yVals4 = new ArrayList<>();

        if (!publicMajor.get(4).getAverageSalary().equals("") && !publicMajor.get(4).getAverageSalary().equals("-")) {
            yVals4.add(new Entry(4, Float.parseFloat(publicMajor.get(4).getAverageSalary()) / 1000));
        }

        if (!publicMajor.get(publicMajor.size() - 2).getAverageSalary().equals("") && !publicMajor.get(publicMajor.size() - 2).getAverageSalary().equals("-")) {
            yVals4.add(new Entry(6, Float.parseFloat(publicMajor.get(publicMajor.size() - 2).getAverageSalary()) / 1000));
        }
        if (yVals4.size() != 0) {
            LineDataSet set4 = new LineDataSet(yVals4, null);
            ChartUtils.setExtendedLineStyle(set4, labelColors.get(1));

            lineData.addDataSet(set4);
        }


        ArrayList<Entry> yVals = new ArrayList<>();

        // This major's series is added after the national and public series, with labelColors
        // index 0.
        for (int i = 0; i < 5; i++) {
            if (major.get(i).getAverageSalary().equals("") || major.get(i).getAverageSalary().equals("-")) {
                continue;
            }
            yVals.add(new Entry(i, Float.parseFloat(major.get(i).getAverageSalary()) / 1000));
        }
        if (yVals.size() != 0) {
            LineDataSet set = new LineDataSet(yVals, null);

            ChartUtils.setLineStyle(set, labelColors.get(0));
            lineData.addDataSet(set);
        }


        ArrayList<Entry> yVals5 = new ArrayList<>();

        if (!major.get(4).getAverageSalary().equals("") && !major.get(4).getAverageSalary().equals("-")) {
            yVals5.add(new Entry(4, Float.parseFloat(major.get(4).getAverageSalary()) / 1000));
        }
        if (!major.get(major.size() - 2).getAverageSalary().equals("") && !major.get(major.size() - 2).getAverageSalary().equals("-")) {
            yVals5.add(new Entry(6, Float.parseFloat(major.get(major.size() - 2).getAverageSalary()) / 1000));
        }
        if (yVals5.size() != 0) {
            LineDataSet set5 = new LineDataSet(yVals5, null);
            ChartUtils.setExtendedLineStyle(set5, labelColors.get(0));

            lineData.addDataSet(set5);
        }

        // Data is set only when this major has at least one point; otherwise none of the sets
        // built above reach the chart.
        if(yVals.size()!=0||yVals5.size()!=0) {


            chart.setData(lineData);
        }

    }

    /**
     * Builds the counterpart-rate chart in the same layout as the salary chart. Rates are
     * fractions multiplied by 100, and the axis shows percent. The national and this-major solid
     * loops run to size()-2 instead of five, so their solid lines cover every entry before the
     * last two, while the public loop reads only the first five.
     */
    private void bindCounterpartsChart(ViewHolderHelper helper, MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean data, List<String> labelName) {
        if (data == null) {
            return;
        }
        List<MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean.ThisMajorBeanX> thisMajor = data.getThisMajor();
        List<MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean.ThisMajorBeanX> publicMajor = data.getPublicMajor();
        List<MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean.ThisMajorBeanX> nationalMajor = data.getNationalMajor();
        LableView1 labelView = helper.getView(R.id.lable2);
        labelView.setDataList(Integer.parseInt(thisMajor.get(0).getYear()), Integer.parseInt(thisMajor.get(thisMajor.size() - 2).getYear()));

        RecyclerView recyclerView = helper.getView(R.id.lab_recy);
        final MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean counterparts = data;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new CommonRecycleViewAdapter<String>(context, R.layout.label_part, labelName) {
            @Override
            public void convert(ViewHolderHelper helper, String item, int position) {
                ImageView color = helper.getView(R.id.iv_label_color);
                TextView

                   labelNa = helper.getView(R.id.tv_label_name);

                    color.setBackgroundColor(
                   labelColors.get(position));

                    labelNa.setText(
                   labelName.get(position));

                if (labelName.get(position).equals("全国同专业")){
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                            MajorCollectInfo info = new MajorCollectInfo();
                            info.setMajor_id(Integer.parseInt(counterparts.getMajorIdBase()));
                            info.setYear(Integer.parseInt(counterparts.getYear()));
                            intent.putExtra("flags", "0");
                            intent.putExtra("to_majrepub", info);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        });


        LineChart chart = helper.getView(R.id.linchart2);

        ChartUtils.initLineChart(chart);
        chart.setHighlightPerTapEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGridColor(context.getResources().getColor(R.color.app_unfocus));

        // maxPercent turns each list's last max value into a percent; for example "0.8" gives 80,
        // and calculateAxisMax derives the axis top from the largest.
        float percentMax = maxPercent(thisMajor.get(thisMajor.size() - 1).getMaxYAxis(), nationalMajor.get(nationalMajor.size() - 1).getMaxYAxis(), publicMajor.get(publicMajor.size() - 1).getMaxYAxis());

        // The axis top is set explicitly from these values, so its range does not depend on the
        // entries drawn.
        leftAxis.setAxisMaximum((float) ChartUtils.calculateAxisMax(percentMax));

        leftAxis.setDrawAxisLine(false);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                String f = new
                       DecimalFormat("###,###,###,##0").format(v);
                // Formats the axis value as a grouped whole number with a percent sign; for
                // example 45.0 gives "45%".
                return f + "%";
            }
        });

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setDrawLabels(false);

        LineData lineData = new LineData();

        ArrayList<Entry> yVals2 = new ArrayList<>();

        for (int i = 0; i < nationalMajor.size() - 2; i++) {
            if (nationalMajor.get(i).getRate().equals("") || nationalMajor.get(i).getRate().equals("-")) {
                continue;
            }
            // The solid-line percentage is truncated to a whole number; for example "0.356" gives
            // 35.
            yVals2.add(new Entry(i, (int) (Float.parseFloat(nationalMajor.get(i).getRate()) * 100)));
        }
        if (yVals2.size() != 0) {
            LineDataSet set2 = new LineDataSet(yVals2, null);

            ChartUtils.setLineStyle(set2, labelColors.get(2));
            lineData.addDataSet(set2);
        }


        ArrayList<Entry> yVals3 = new ArrayList<>();

        // Extended points keep the fractional percent; for example "0.356" gives about 35.6.
        if (!nationalMajor.get(4).getRate().equals("") && !nationalMajor.get(4).getRate().equals("-")) {
            yVals3.add(new Entry(4, Float.parseFloat(nationalMajor.get(4).getRate()) * 100));
        }
        if (!nationalMajor.get(nationalMajor.size() - 2).getRate().equals("") && !nationalMajor.get(nationalMajor.size() - 2).getRate().equals("-")) {
            yVals3.add(new Entry(6, Float.parseFloat(nationalMajor.get(nationalMajor.size() - 2).getRate()) * 100));
        }
        if (yVals3.size() != 0) {
            LineDataSet set3 = new LineDataSet(yVals3, null);
            ChartUtils.setExtendedLineStyle(set3, labelColors.get(2));

            lineData.addDataSet(set3);
        }

        ArrayList<Entry> yVals1 = new ArrayList<>();

        // The public solid line reads only the first five entries, so its list needs at least
        // five.
        for (int i = 0; i < 5; i++) {
            if (publicMajor.get(i).getRate().equals("") || publicMajor.get(i).getRate().equals("-")) {
                continue;
            }
            yVals1.add(new Entry(i, (int) (Float.parseFloat(publicMajor.get(i).getRate()) * 100)));
        }
        if (yVals1.size() != 0) {
            LineDataSet set1 = new LineDataSet(yVals1, null);

            ChartUtils.setLineStyle(set1, labelColors.get(1));
            lineData.addDataSet(set1);
        }

        ArrayList<Entry> yVals4 = new ArrayList<>();

        if (!publicMajor.get(4).getRate().equals("") && !publicMajor.get(4).getRate().equals("-")) {
            yVals4.add(new Entry(4, Float.parseFloat(publicMajor.get(4).getRate()) * 100));
        }
        if (!publicMajor.get(publicMajor.size() - 2).getRate().equals("") && !publicMajor.get(publicMajor.size() - 2).getRate().equals("-")) {
            yVals4.add(new Entry(6, Float.parseFloat(publicMajor.get(publicMajor.size() - 2).getRate()) * 100));
        }
        if (yVals4.size() != 0) {
            LineDataSet set4 = new LineDataSet(yVals4, null);
            ChartUtils.setExtendedLineStyle(set4, labelColors.get(1));

            lineData.addDataSet(set4);
        }

        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < thisMajor.size() - 2; i++) {
            if (thisMajor.get(i).getRate().equals("") || thisMajor.get(i).getRate().equals("-")) {
                continue;
            }
            yVals.add(new Entry(i, (int) (Float.parseFloat(thisMajor.get(i).getRate()) * 100)));
        }
        if (yVals.size() != 0) {
            LineDataSet set = new LineDataSet(yVals, null);

            ChartUtils.setLineStyle(set, labelColors.get(0));
            lineData.addDataSet(set);
        }


        ArrayList<Entry> yVals5 = new ArrayList<>();

        if (!thisMajor.get(4).getRate().equals("") && !thisMajor.get(4).getRate().equals("-")) {
            yVals5.add(new Entry(4, Float.parseFloat(thisMajor.get(4).getRate()) * 100));
        }
        if (!thisMajor.get(thisMajor.size() - 2).getRate().equals("") && !thisMajor.get(thisMajor.size() - 2).getRate().equals("-")) {
            yVals5.add(new Entry(6, Float.parseFloat(thisMajor.get(thisMajor.size() - 2).getRate()) * 100));
        }
        if (yVals5.size() != 0) {
            LineDataSet set5 = new LineDataSet(yVals5, null);
            ChartUtils.setExtendedLineStyle(set5, labelColors.get(0));

            lineData.addDataSet(set5);
        }

        // As in the salary chart, data is set only when this major has any point.
        if(yVals.size()!=0||yVals5.size()!=0) {


            chart.setData(lineData);
        }

    }

    /**
     * Fills the per-year tab with year tags that open the profession report, and one progress bar
     * per position entry scaled to max. An empty list shows tv_nulldata instead; a null list
     * returns without touching the row.
     */
    private void bindPositionList(ViewHolderHelper helper, List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean> data, ArrayList<ChooseBean1> bean, int max, TagAdapter tagAdapter, HashMap<Integer, Integer> standardColorMap, MajSchReToProReBean base, String MAJORTYPE) {
        if (data == null) {
           return;
        }

        if(data.size()==0){
            helper.setVisible(R.id.tv_nulldata,true);
        }else {
            // Replaces whatever the fresh TagAdapter held with this row's year tags.
            tagAdapter.clearAndAddAll(bean);
            FlowTagLayout flowTagLayout = helper.getView(R.id.tag_flow);
            flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    // The tapped tag's id becomes the template id on the base bean. The type
                    // becomes 2 when MAJORTYPE equals 专科 and 1 otherwise. The bean is then put
                    // into the intent. The same base object is changed on each tap.
                    int tpl_code = bean.get(position).getId();
                    base.setTplid(tpl_code);
                    base.setType(MAJORTYPE.equals("专科") ? 2 : 1);

                    Intent intent = new Intent(context, ProfessionReportActivity.class);
                    intent.putExtra("flags", "0");
                    intent.putExtra("majschre_to_prore", base);
                    intent.putExtra("MAJORTYPE", MAJORTYPE);
                    AppLogger.debug("传递的参水" + base.toString());
                    AppLogger.debug("传递的参水" + MAJORTYPE);
                    context.startActivity(intent);
                }
            });


            // A new adapter is built on every bind, so this tab always reflects the current item's
            // data, max and colours.
            allYearAdapter = new CommonRecycleViewAdapter<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean>(context, R.layout.item_all_year, data) {
                // Each bar's colour is looked up by its tplId in the map passed in, so every tplId
                // must parse as an int and be a key, because the Integer is unboxed. Counts under
                // 1% of max are raised to 1% so the bar stays visible: with max 200, a count of 1
                // shows as 2 while the text still reads 1个.
                @Override
                public void convert(ViewHolderHelper helper, MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean item, int position) {

                    ((RundConorPB) helper.getView(R.id.progress1)).setMax(max);
                    ((RundConorPB) helper.getView(R.id.progress1)).setProgressColor(standardColorMap.get(Integer.parseInt(item.getTplId())));
                    ((RundConorPB) helper.getView(R.id.progress1)).setProgress(Float.parseFloat(item.getCount()) > max * 0.01 ? Float.parseFloat(item.getCount()) : (float) (max * 0.01));
                    ((TextView) helper.getView(R.id.tv1)).setText(item.getCount() + "个");


                }

            };

            RecyclerView recyclerView = helper.getView(R.id.prodis_recy);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is attached only in the non-empty branch, so an empty list leaves any
            // adapter the recycled view already had.
            recyclerView.setAdapter(allYearAdapter);
        }


    }

    /**
     * Fills the distribution tab. It wires the same tag click handling as bindPositionList,
     * without the logging, and sets a MajorDisSchAdapter over the distribution entries with the
     * colour map and max. A null list returns before tags are set, but an empty list still binds
     * an empty adapter.
     */
    private void bindDistributionList(ViewHolderHelper helper, List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBeanXX> data, HashMap<Integer, Integer> standardColorMap, ArrayList<ChooseBean1> bean, MajSchReToProReBean base, String MAJORTYPE, int max, TagAdapter tagAdapter) {

        if (data == null) {
            return;
        }
        tagAdapter.clearAndAddAll(bean);
        FlowTagLayout flowTagLayout = helper.getView(R.id.tag_flow);
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                int tpl_code = bean.get(position).getId();
                base.setTplid(tpl_code);
                base.setType(MAJORTYPE.equals("专科") ? 2 : 1);

                Intent intent = new Intent(context, ProfessionReportActivity.class);
                intent.putExtra("flags", "0");
                intent.putExtra("majschre_to_prore", base);
                intent.putExtra("MAJORTYPE", MAJORTYPE);
                context.startActivity(intent);
            }
        });


        RecyclerView recyclerView = helper.getView(R.id.prodis_recy);
        // Vertical scrolling is turned off so this inner list does not scroll on its own inside
        // the report list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MajorDisSchAdapter someYearAdapter = new MajorDisSchAdapter(context, standardColorMap, data, max);
        recyclerView.setAdapter(someYearAdapter);
    }

    /**
     * Works like maxPercent but divides by 1000 instead of multiplying by 100. For example "8500",
     * "", "12000" gives 8.5, 0 and 12 and returns 12.
     */
    private float maxAmount(String thisMajor, String national, String pub) {
        float pub1 = 0;
        float national1 = 0;
        float this1 = 0;
        if (!thisMajor.equals("")) {
            this1 = Float.parseFloat(thisMajor) / 1000;
        }
        if (!national.equals("")) {
            national1 = Float.parseFloat(national) / 1000;
        }
        if (!pub.equals("")) {
            pub1 = Float.parseFloat(pub) / 1000;
        }
        float temp = this1;
        if (temp < national1) {
            temp = national1;
        }
        if (temp < pub1) {
            temp = pub1;
        }
        return temp;
    }

    /**
     * Builds the score table from a ScoreResultItem. The adapter gets the full list and its size
     * and starts at position size. Its row names are the first bean's result names minus their
     * first entry. The list must not be empty, since entry 0 is read.
     */
    private void bindScoreResult(ViewHolderHelper helper, ReportItem item, int idx) {
        List<ScoreResultBean> scoreResultBeens = ((ScoreResultItem) item).getScores();
        PanelListLayout panelListLayout = helper.getView(R.id.id_pl_root);

        RecyclerView mRvContentList = helper.getView(R.id.id_lv_content);
        final PanelTableAdapter adapter = new PanelTableAdapter(context, panelListLayout, mRvContentList, scoreResultBeens, scoreResultBeens.size());
        adapter.setInitPosition(scoreResultBeens.size());
        ArrayList<String> rowDataList = extractNames(scoreResultBeens.get(0).getResultBeen());
        adapter.setRowDataList(rowDataList);
        panelListLayout.setAdapter(adapter);
    }

    @NonNull
    private ArrayList<String> extractNames(List<ScoreResultBean> data) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                continue;
            }
            strings.add(data.get(i).getName());
        }
        return strings;
    }

    /**
     * Binds a hint row: an optional year tag, a link that lists the hint's data, and an info view
     * that shows its description in a dialog.
     */
    private void bindHint(ViewHolderHelper helper, ReportItem item, int idx) {
        final ReportHintBean hintBean = ((HintItem) item).getHint();
        // Either sets the bracketed year or hides the view; the text is not reset when hidden.
        if (showPeriodYear) {
            helper.setText(R.id.tv_peroid_year, "(" + yearTag + ")");
        } else {
            helper.setVisible(R.id.tv_peroid_year, false);
        }
        helper.getView(R.id.rl_part).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalRecyclerViewActivity.class);
                // The raw cast lets the hint data go in as a parcelable list; it must be an
                // ArrayList of Parcelable elements at runtime.
                intent.putParcelableArrayListExtra("data", (ArrayList) hintBean.getData());
                intent.putExtra("tag", 1);
                context.startActivity(intent);

            }
        });
        helper.getView(R.id.rl_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final NormalDialog dialog = new NormalDialog(context, R.layout.dialog_layout, true);
                // The sample count is appended on its own line only when it is non-empty.
                dialog.setMessage(hintBean.getDes() + (TextUtils.isEmpty(hintBean.getSampleNum()) ? "" : "\n" + hintBean.getSampleNum()));
                dialog.setYesOnclickListener("知道了", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setCanCancleOutSide(true);
                dialog.show();
            }
        });

    }

    /**
     * Uses the item's second percent list and second choose items, unlike bindEnterprise, and
     * draws them through bindPieChart unless noData is set.
     */
    private void bindIndustry(ViewHolderHelper helper, final ReportItem data, final int position) {
        int itemType = ((MajorReportItem) data).getItemType();
        List<MajorReportSchBean.DataBeanX.reportPercent> list = ((MajorReportItem) data).getSchSecondPercents();
        ArrayList<ChooseBean1> bean1 = ((MajorReportItem) data).getSecondChooseItems();

        helper.setVisible(R.id.tv_nulldata1, noData);

        if (!noData) {
            bindPieChart(helper, itemType, list, bean1);
        }

    }

    private void bindCheckOther(ViewHolderHelper helper, final ReportItem data, final int position) {
        // getTotal supplies the major id and getRank the rank; both are passed as strings along
        // with the fixed flag "1".
        final int major_id = ((MajorReportItem) data).getTotal();
        final int professionRank = ((MajorReportItem) data).getRank();
        final String tag = ((MajorReportItem) data).getSummary();
        helper.getView().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this row needs the adapter to have been
                // built with an Activity context.
                CheckOtherActivity.start(((Activity) context),
                        "其他学校相似专业", String.valueOf(major_id), String.valueOf(professionRank), "1", tag);
            }
        });

    }

    /**
     * Binds the location bar list. The shade follows the item type as in bindPieChart. A null or
     * empty list shows tv_null only for item type 0 and builds no bars.
     */
    private void bindLocationDis(ViewHolderHelper helper, ReportItem item, int idx) {
        List<MajorReportSchBean.DataBeanX.reportPercent> list = ((MajorReportItem) item).getSchExtraPercents();
        int itemType = ((MajorReportItem) item).getItemType();

        switch (itemType) {
            case 0:
                helper.setVisible(R.id.iv_shade, false);
                break;
            case 1:
            case 2:
            case 3:
                helper.setVisible(R.id.iv_shade, true);
                break;
        }

        helper.setVisible(R.id.tv_nulldata1, noData);
        if (list == null || list.size() == 0) {
            helper.setVisible(R.id.tv_null, itemType == 0);
        } else {


            // The first entry's value is the scale maximum for all bars, so every bar is sized
            // against it. It is parsed even when noData is set.
            float max = Float.parseFloat(list.get(0).getValue());

            if (!noData) {

                RecyclerView recyclerView = helper.getView(R.id.recycle_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                LocationDisSchAdapter adapter = new LocationDisSchAdapter(context, list, max);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Draws the primary percent list and choose items through bindPieChart unless noData is set.
     */
    private void bindEnterprise(ViewHolderHelper helper, ReportItem item, int idx) {
        int itemType = ((MajorReportItem) item).getItemType();
        List<MajorReportSchBean.DataBeanX.reportPercent> list = ((MajorReportItem) item).getSchPercents();
        ArrayList<ChooseBean1> bean1 = ((MajorReportItem) item).getChooseItems();

        helper.setVisible(R.id.tv_nulldata1, noData);

        if (!noData) {
            bindPieChart(helper, itemType, list, bean1);
        }
    }

    /**
     * Binds the counterpart-rate row: fixed intro text, the summary hidden, and the shade hidden
     * only for item type 0 and shown for types 1 to 3. The chart is built only when noData is
     * false.
     */
    private void bindSuitedRate(ViewHolderHelper helper, final ReportItem item, int idx) {
        MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean data = ((SchoolCounterpartsItem) item).getCounterparts();
        int itemType = ((SchoolCounterpartsItem) item).getItemType();
        List<String> labelName = ((SchoolCounterpartsItem) item).getLabels();

        helper.setText(R.id.tv_intr2, "该专业学生毕业后从事与专业相关的工作");
        helper.setVisible(R.id.ll_sum, false);
        switch (itemType) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 3:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }

        helper.setVisible(R.id.tv_nulldata1, noData);

        if (!noData) {
            bindCounterpartsChart(helper, data, labelName);
        }

    }

    /**
     * Binds the salary row the same way as bindSuitedRate, using the item's salary bean and labels
     * for bindSalaryChart.
     */
    private void bindAverageSalary(ViewHolderHelper helper, ReportItem item, int idx) {
        MajorReportSchBean.DataBeanX.MajorAverageSalaryBean data = ((SchoolSalaryItem) item).getSalary();
        int itemType = ((SchoolSalaryItem) item).getItemType();
        List<String> labelName = ((SchoolSalaryItem) item).getLabels();
        helper.setVisible(R.id.ll_sum, false);
        switch (itemType) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 3:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }

        helper.setVisible(R.id.tv_nulldata1, noData);

        if (!noData) {
            bindSalaryChart(helper, data, labelName);
        }
    }

    /**
     * Binds the employment-distribution row with two tabs chosen by thisMajorSelected. The
     * per-year position list goes through bindPositionList, and the distribution list through
     * bindDistributionList. Every value comes from a MajorReportItem2: getSchoolName supplies the
     * major type string and getSelectedIndex the shade state.
     */
    private void bindProfessionDis(ViewHolderHelper helper, final ReportItem item, final int position) {
        List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBeanXX> list = ((MajorReportItem2) item).getPositionData();
        List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean> data = ((MajorReportItem2) item).getSalaryData();
        HashMap<Integer, Integer> standardColorMap = ((MajorReportItem2) item).getCountByTpl();
        HashMap<Integer, Integer> tplCodePosition = ((MajorReportItem2) item).getTplPositions();
        ArrayList<ChooseBean1> bean = ((MajorReportItem2) item).getChooseItems();
        ArrayList<ChooseBean1> yearBean = ((MajorReportItem2) item).getYearItems();
        MajSchReToProReBean base = ((MajorReportItem2) item).getRelatedBean();
        String MAJORTYPE = ((MajorReportItem2) item).getSchoolName();
        String tag = ((MajorReportItem2) item).getSummary();
        int maxPosition = ((MajorReportItem2) item).getTotalCount();
        int max = ((MajorReportItem2) item).getMaxYAxisValue();
        int itemType = ((MajorReportItem2) item).getSelectedIndex();
        String year = ((MajorReportItem2) item).getYear();

        helper.setVisible(R.id.tv_nulldata1, noData);

        // A summary of "无" hides the summary block. A null summary falls through and is passed to
        // setText as null.
        if (tag != null && tag.equals("无")) {
            helper.setVisible(R.id.ll_sum, false);
        } else {
            helper.setText(R.id.tv_sum, tag);
        }

        helper.setText(R.id.tv_title, "就业分布");

        switch (itemType) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 3:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }
        // A fresh tag adapter is created per bind and handed to whichever tab is bound, which
        // fills it.
        TagAdapter tagAdapter1 = new TagAdapter(context);
        FlowTagLayout flowTagLayout = helper.getView(R.id.tag_flow);
        flowTagLayout.setAdapter(tagAdapter1);

        if (!noData) {
            if (thisMajorSelected) {
                helper.setBackgroundRes(R.id.tv_intr, R.drawable.shape_stoken_blue);
                helper.setTextColor(R.id.tv_intr, context.getResources().getColor(R.color.main_blue));
                helper.setBackgroundRes(R.id.tv_intr1, R.drawable.shape_stoken_gray);
                helper.setTextColor(R.id.tv_intr1, context.getResources().getColor(R.color.font_3));

                helper.setVisible(R.id.tv_year_tag, true);
                helper.setText(R.id.tv_year_tag, "年份:" + year);

                // The tpl-position map is passed as the colour map here, while the distribution
                // tab gets the map from getCountByTpl.
                bindPositionList(helper, data, yearBean, max, tagAdapter1, tplCodePosition, base, MAJORTYPE);
            } else {
                helper.setBackgroundRes(R.id.tv_intr1, R.drawable.shape_stoken_blue);
                helper.setTextColor(R.id.tv_intr1, context.getResources().getColor(R.color.main_blue));
                helper.setBackgroundRes(R.id.tv_intr, R.drawable.shape_stoken_gray);
                helper.setTextColor(R.id.tv_intr, context.getResources().getColor(R.color.font_3));

                helper.setVisible(R.id.tv_year_tag, false);
                bindDistributionList(helper, list, standardColorMap, bean, base, MAJORTYPE, maxPosition, tagAdapter1);
            }
        }
        // A tab click acts only when it changes the tab. It flips the shared flag and rebinds this
        // row at the position captured at bind time. Other rows pick up the new flag only when
        // they are next bound.
        helper.getView(R.id.tv_intr).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!thisMajorSelected) {
                    thisMajorSelected = true;
                    notifyItemChanged(position);
                }

            }
        });
        helper.getView(R.id.tv_intr1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisMajorSelected) {
                    thisMajorSelected = false;
                    notifyItemChanged(position);
                }
            }
        });


        // Runs after the tab binding, so an empty per-year list hides the summary even if it was
        // shown above; a null list leaves it.
        if (data != null&&data.size()==0) {
            helper.setVisible(R.id.tv_nulldata, true);
            helper.setVisible(R.id.ll_sum, false);
        }
    }

    /**
     * Fills the report header from the item's InfoBean: names, degree, term, major type, subjects,
     * special badge, and an introduction with a details link.
     */
    private void bindOneSch(ViewHolderHelper helper, final ReportItem item, final int position) {
        final InfoBean bean = ((ReportInfoItem) item).getInfo();

        ((TextView) helper.getView(R.id.tv_major_name)).setText(bean.getMajorName());
        ((TextView) helper.getView(R.id.tv_sch_name)).setText(bean.getSchoolName());
        ((TextView) helper.getView(R.id.tv_major_type)).setText(bean.getMajorType());
        ((TextView) helper.getView(R.id.tv_major_degree)).setText(bean.getMajorInfo().getMajorDegree());
        ((TextView) helper.getView(R.id.tv_major_year)).setText(bean.getMajorInfo().getMajorTerm());

        // Replaces the plain major type set above with a bracketed one, or hides the view when the
        // type is empty.
        if (TextUtils.isEmpty(bean.getMajorType())) {
            helper.setVisible(R.id.tv_major_type, false);
        } else {
            ((TextView) helper.getView(R.id.tv_major_type)).setText("(" + bean.getMajorType() + ")");
        }

        if (TextUtils.isEmpty(bean.getSubjectName())) {
            helper.setVisible(R.id.ll_part6, false);
        } else {
            helper.setText(R.id.tv_subjects, bean.getSubjectName());
        }

        helper.setVisible(R.id.iv_tese, bean.isSpecialMajor());

        // Literal backslash-n sequences in the instruction become real line breaks. The course
        // list's toString is appended after a newline.
        String majorInfo = bean.getMajorInfo().getMajorInstruction().replace("\\n", "\n");
        final TextView introView = helper.getView(R.id.tv_major_intro);
        introView.setText(majorInfo + "\n" + bean.getMajorInfo().getMajorCourses().toString());
        // Posted so the line count is read after the TextView has been laid out with the new text;
        // more than six lines shows the details link.
        introView.post(new Runnable() {
            @Override
            public void run() {
                if (introView.getLineCount() > 6) {
                    helper.setVisible(R.id.tv_detail, true);
                } else {
                    helper.setVisible(R.id.tv_detail, false);
                }
            }
        });

        helper.getView(R.id.tv_detail).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReportIntroduceActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("tag", "1");
                context.startActivity(intent);
            }
        });

    }


    /**
     * Dispatches on the layout id chosen by the type support. The footer layout and layout id 0
     * have no case here, so those rows get no binding in this method.
     */
    @Override
    public void convert(ViewHolderHelper helper, ReportItem item, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_report_one_sch:
                bindOneSch(helper, item, position);
                break;
            case R.layout.item_prodissch:
                bindProfessionDis(helper, item, position);
                break;
            case R.layout.item_paysch:
                bindAverageSalary(helper, item, position);
                break;
            case R.layout.item_suitedrate:
                bindSuitedRate(helper, item, position);
                break;
            case R.layout.item_enterprise:
                bindEnterprise(helper, item, position);
                break;
            case R.layout.item_location_dis:
                bindLocationDis(helper, item, position);
                break;
            case R.layout.item_check_other:
                bindCheckOther(helper, item, position);
                break;
            case R.layout.item_industry:
                bindIndustry(helper, item, position);
                break;
            case R.layout.item_report_unscramble:
                bindHint(helper, item, position);
                break;
            case R.layout.item_report_score:
                bindScoreResult(helper, item, position);
                break;
        }
    }

    /**
     * Read by bindHint on each bind; rows already shown keep the old text until they are rebound.
     */
    public void setYearTag(String yearTag) {
        this.yearTag = yearTag;
    }

    /**
     * Takes effect on the next bind of each chart row; rows already shown keep their state until
     * rebound.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    /**
     * Read by bindHint on the next bind to choose between showing and hiding the year tag.
     */
    public void setShowPeriodYear(boolean showPeriodYear) {
        this.showPeriodYear = showPeriodYear;
    }
}
