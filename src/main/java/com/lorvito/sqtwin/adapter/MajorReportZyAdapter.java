/*
 * Binds the sections of a major's report screen in a RecyclerView. Each ReportItem's type code
 * picks one of thirteen row layouts, and convert dispatches on the holder's layout id to the bind
 * method for that section. Salary and counterpart-rate rows draw three-series line charts through
 * ChartUtils, while industry and enterprise rows share one pie-chart binder. The
 * employment-distribution row switches between a per-year list and a per-category list. The year,
 * showPeriodYear and noData setters and the tap-driven yearTabSelected flag are state shared
 * across binds, so they must be set before the rows that read them are bound.
 */
package com.lorvito.sqtwin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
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
import com.lorvito.sqtwin.bean.MajorReportBean;
import com.lorvito.sqtwin.bean.MajorReportInfo;
import com.lorvito.sqtwin.bean.ReportHintBean;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.ui.homepage.CheckOtherActivity;
import com.lorvito.sqtwin.ui.homepage.NormalRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.ReportIntroduceActivity;
import com.lorvito.sqtwin.ui.homepage.item.AdmissionProbabilityItem;
import com.lorvito.sqtwin.ui.homepage.item.FilterItem;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.InfoItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorCounterpartsItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorDistributionItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorSalaryItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.item.ScoreResultItem;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.NumberUtils;
import com.lorvito.sqtwin.widget.LableView;
import com.lorvito.sqtwin.widget.LableView1;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.RundConorPB;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;
import com.lorvito.sqtwin.widget.flow.OnTagClickListener;
import com.lorvito.sqtwin.widget.flow.TagAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MajorReportZyAdapter extends MultiItemRecycleViewAdapter<ReportItem> {
    /**
     * Pie slice colors come from the hosting screen. Because of the cast, this adapter can only be
     * built with a MajorReportActivity as context; any other context makes construction fail with
     * ClassCastException. Field initializers run after the super constructor call, so this reads
     * the inherited context field rather than the constructor argument.
     */
    private final int[] sliceColors = ((MajorReportActivity)context).getEnterpriseColors();
    /**
     * Series colors shared by both line charts and their legends, indexed 0 = this major, 1 =
     * public major, 2 = national major. A legend list longer than three labels would index past
     * the end.
     */
    private final List<Integer> colors = new ArrayList<>();
    /**
     * Selects the tab of the employment-distribution row: true binds the per-year position list,
     * false the per-category distribution list. The tab clicks in bindMajorPosition flip it and
     * rebind the row. It is a single field, so it applies to every row using that layout.
     */
    private boolean yearTabSelected = true;
    /**
     * Built on the first bindPositionList call that has data and then reused, so it keeps the
     * list, maximum and color map captured by that first call.
     */
    private CommonRecycleViewAdapter<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean> positionAdapter;
    /**
     * Period text shown as "(year)" on the hint row, but only while showPeriodYear is true.
     */
    private String year;
    private boolean showPeriodYear;
    /**
     * When true, each chart section shows its tv_nulldata1 placeholder and skips binding its chart
     * or list.
     */
    private boolean noData;

    /**
     * The MultiItemTypeSupport passed up maps each ReportItem to a view type and each view type to
     * a layout. convert then relies on the layout id to choose the bind method, so a new section
     * needs a type case, a layout case and a convert case.
     */
    public MajorReportZyAdapter(Context context, List<ReportItem> datas) {
        super(context, datas, new MultiItemTypeSupport<ReportItem>() {
            @Override
            public int getLayoutId(int position) {
                // The cases 0 to 12 match the codes returned by getItemViewType, one layout per
                // code: 0 gives item_report_one, 3 gives item_prodis and 12 gives
                // item_report_score.
                switch (position) {
                    case 0:
                        return R.layout.item_report_one;
                    case 1:
                        return R.layout.item_report_three;
                    case 2:
                        return R.layout.item_admipro;
                    case 3:
                        return R.layout.item_prodis;
                    case 4:
                        return R.layout.item_pay_rc_report;
                    case 5:
                        return R.layout.item_suitedrate_rcreport;
                    case 6:
                        return R.layout.item_enterprise;
                    case 7:
                        return R.layout.item_location_dis;
                    case 8:
                        return R.layout.item_check_other;
                    case 9:
                        return R.layout.item_industry;
                    case 10:
                        return R.layout.item_report_footer;
                    case 11:
                        return R.layout.item_report_unscramble;
                    case 12:
                        return R.layout.item_report_score;
                }
                // Any value outside 0 to 12 yields 0, which matches none of the layout cases in
                // convert.
                return 0;
            }

            @Override
            public int getItemViewType(int position, ReportItem reportItem) {
                // Item types 1 to 12 pass through unchanged. Every other type, 0 included, becomes
                // view type 0 and therefore the item_report_one header layout.
                switch (reportItem.getItemType()) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 4:
                        return 4;
                    case 5:
                        return 5;
                    case 6:
                        return 6;
                    case 7:
                        return 7;
                    case 8:
                        return 8;
                    case 9:
                        return 9;
                    case 10:
                        return 10;
                    case 11:
                        return 11;
                    case 12:
                        return 12;
                    default:
                        return 0;
                }
            }
        });
        // Added in this order so that indexes 0, 1 and 2 line up with this major, public major and
        // national major in both chart binders.
        colors.add(context.getResources().getColor(R.color.thisMajor));
        colors.add(context.getResources().getColor(R.color.publicMajor));
        colors.add(context.getResources().getColor(R.color.nationalMajor));
    }

    //三个比例值乘以100后的最大值
    private float maxPercent(String t1, String t2, String t3) {
        // Returns the largest of three fractional strings scaled to percent. An empty string
        // counts as 0 and a null one throws. Example: "0.35", "0.6" and "" give 35, 60 and 0, so
        // the result is 60. The two ifs carry the running maximum from a into b and then into c.
        float a = 0;
        float b = 0;
        float c = 0;

        if (!t1.equals("")) {
            a = Float.parseFloat(t1) * 100;
        }
        if (!t2.equals("")) {
            b = Float.parseFloat(t2) * 100;
        }
        if (!t3.equals("")) {
            c = Float.parseFloat(t3) * 100;
        }

        if (a > b) {
            b = a;
        }

        if (b > c) {
            c = b;
        }
        return c;
    }

    /*平均薪资*/
    private void bindSalaryChart(ViewHolderHelper holder, int position,
                                 final MajorReportBean.DataBeanXX.MajorAverageSalaryBean salaryBean,
                                 final List<String> labels) {
        // Draws the average-salary chart with three series. Each series list needs at least five
        // entries: points 0 to 4 come from indexes 0 to 4, and a separate segment joins index 4 to
        // the second-to-last entry at x = 6. The last entry only supplies getMaxYAxis. A null bean
        // leaves the row unchanged.
        if (salaryBean != null) {
            List<MajorReportBean.DataBeanXX.MajorAverageSalaryBean.ThisMajorBean> thisMajorBeans = salaryBean.getThisMajor();
            final List<MajorReportBean.DataBeanXX.MajorAverageSalaryBean.ThisMajorBean> publicMajorBeans = salaryBean.getPublicMajor();
            List<MajorReportBean.DataBeanXX.MajorAverageSalaryBean.NationalMajorBean> nationalMajorBeans = salaryBean.getNationalMajor();
            // Logs all three series before any index access, which helps when a short list makes
            // the later get calls throw.
            AppLogger.info("平均薪资  " + thisMajorBeans.toString() + "\n" + publicMajorBeans.toString() + "\n" + nationalMajorBeans.toString());
            LableView1 lableView = holder.getView(R.id.lable1);
            // The legend spans the first entry's year to the second-to-last entry's year, and both
            // must parse as integers.
            lableView.setDataList(Integer.parseInt(thisMajorBeans.get(0).getYear()),
                    Integer.parseInt(thisMajorBeans.get(thisMajorBeans.size() - 2).getYear()));
            RecyclerView recyclerView = holder.getView(R.id.lab_recy);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            // The legend grid shows three labels per row. Each label's swatch color is taken by
            // its position from colors, so the labels must be ordered this major, public,
            // national.
            CommonRecycleViewAdapter<String> orderDetailAdapter = new CommonRecycleViewAdapter<String>(context, R.layout.label_part, labels) {
                @Override
                public void convert(ViewHolderHelper helper, String item, int position) {
                    ImageView img = helper.getView(R.id.iv_label_color);
                    TextView tv = helper.getView(R.id.tv_label_name);
                    img.setBackgroundColor(colors.get(position));
                    tv.setText(labels.get(position));
                    // Only the label whose text equals 全国同专业 (same major nationwide) gets a click
                    // listener. Tapping it opens MajorReportPubZyActivity for the bean's base
                    // major id and year, which must both be integer strings.
                    if (labels.get(position).equals("全国同专业")) {
                        helper.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                                majorCollectInfo.setMajor_id(Integer.parseInt(salaryBean.getMajorIdBase()));
                                majorCollectInfo.setYear(Integer.parseInt(salaryBean.getYear()));
                                Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                                intent.putExtra("flags", "0");
                                intent.putExtra("to_majrepub", majorCollectInfo);
                                context.startActivity(intent);
                            }
                        });
                    }

                }
            };
            recyclerView.setAdapter(orderDetailAdapter);
            LineChart lineChart = holder.getView(R.id.linchart1);
            ChartUtils.initLineChart(lineChart);
            // Taps do not highlight points on this chart.
            lineChart.setHighlightPerTapEnabled(false);
            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            // The axis top comes from each series' last entry, converted to thousands like the
            // points, then rounded by ChartUtils.roundAxisMax. Example: "8000", "12500" and ""
            // give 12.5 before rounding.
            float maxYAxis = maxScaledValue(thisMajorBeans.get(thisMajorBeans.size() - 1).getMaxYAxis(),
                    nationalMajorBeans.get(nationalMajorBeans.size() - 1).getMaxYAxis(),
                    publicMajorBeans.get(publicMajorBeans.size() - 1).getMaxYAxis());
            // A rounded top of exactly 10 gets ticks every 2; any other top gets ticks every 5.
            int yAxis = ChartUtils.roundAxisMax(maxYAxis);
            if (yAxis == 10) {
                leftAxis.setGranularity(2.0F);
            } else {
                leftAxis.setGranularity(5.0F);
            }
            leftAxis.setAxisMaximum((float) yAxis);
            leftAxis.setDrawAxisLine(false);
            // Tick values are already in thousands, so 12 prints as 12K. The pattern groups digits
            // and drops decimals.
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");
                    return decimalFormat.format(value) + "K";
                }
            });
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The solid points use x = 0 to 4 and the extra segment ends at x = 6, so the axis
            // starts at 0.
            xAxis.setAxisMinimum(0f);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            LineData lineData = new LineData();

            // National series first. An empty or "-" salary is skipped rather than plotted as
            // zero, leaving no point at that x. Values are divided by 1000, so "6500" is plotted
            // at 6.5.
            ArrayList<Entry> yearPointsNational = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!nationalMajorBeans.get(i).getAverageSalary().equals("")
                        && !nationalMajorBeans.get(i).getAverageSalary().equals("-")) {
                    yearPointsNational.add(new Entry(i,
                            Float.parseFloat(nationalMajorBeans.get(i).getAverageSalary()) / 1000));
                }
            }
            if (yearPointsNational.size() != 0) {
                LineDataSet lineDataSetYear = new LineDataSet(yearPointsNational, null);
                ChartUtils.styleLineDataSet(lineDataSetYear, colors.get(2));
                lineData.addDataSet(lineDataSetYear);
            }

            // The segment set holds at most two points: entry 4 at x = 4 and the second-to-last
            // entry at x = 6. It is styled by styleSegmentDataSet in the series color.
            ArrayList<Entry> yearPointsNational3 = new ArrayList<>();
            if (!nationalMajorBeans.get(4).getAverageSalary().equals("")
                    && !nationalMajorBeans.get(4).getAverageSalary().equals("-")) {
                yearPointsNational3.add(new Entry(4, Float.parseFloat(nationalMajorBeans.get(4).getAverageSalary()) / 1000));
            }

            if (!nationalMajorBeans.get(nationalMajorBeans.size() - 2).getAverageSalary().equals("")
                    && !nationalMajorBeans.get(nationalMajorBeans.size() - 2).getAverageSalary().equals("-")) {
                yearPointsNational3.add(new Entry(6, Float.parseFloat(nationalMajorBeans.get(nationalMajorBeans.size() - 2).getAverageSalary()) / 1000));
            }
            // The segment is added even if it has only one of its two points.
            if (yearPointsNational3.size() != 0) {
                LineDataSet lineDataSetYear6 = new LineDataSet(yearPointsNational3, null);
                ChartUtils.styleSegmentDataSet(lineDataSetYear6, colors.get(2));
                lineData.addDataSet(lineDataSetYear6);

            }

            // Public-major series, built the same way as the national one but with color index 1.
            ArrayList<Entry> yearPointsPublic = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!publicMajorBeans.get(i).getAverageSalary().equals("")
                        && !publicMajorBeans.get(i).getAverageSalary().equals("-")) {
                    yearPointsPublic.add(new Entry(i,
                            Float.parseFloat(publicMajorBeans.get(i).getAverageSalary()) / 1000));
                }
            }

            if (yearPointsPublic.size() != 0) {
                LineDataSet lineDataSetYear = new LineDataSet(yearPointsPublic, null);
                ChartUtils.styleLineDataSet(lineDataSetYear, colors.get(1));
                lineData.addDataSet(lineDataSetYear);
            }

            // Public segment, from x = 4 to x = 6, under the same skip rules.
            ArrayList<Entry> yearPointsPublic3 = new ArrayList<>();
            if (!publicMajorBeans.get(4).getAverageSalary().equals("")
                    && !publicMajorBeans.get(4).getAverageSalary().equals("-")) {
                yearPointsPublic3.add(new Entry(4, Float.parseFloat(publicMajorBeans.get(4).getAverageSalary()) / 1000));
            }
            if (!publicMajorBeans.get(publicMajorBeans.size() - 2).getAverageSalary().equals("")
                    && !publicMajorBeans.get(publicMajorBeans.size() - 2).getAverageSalary().equals("-")) {
                yearPointsPublic3.add(new Entry(6, Float.parseFloat(publicMajorBeans.get(publicMajorBeans.size() - 2).getAverageSalary()) / 1000));
            }
            if (yearPointsPublic3.size() != 0) {
                LineDataSet lineDataSetYear6 = new LineDataSet(yearPointsPublic3, null);
                ChartUtils.styleSegmentDataSet(lineDataSetYear6, colors.get(1));
                lineData.addDataSet(lineDataSetYear6);

            }

            // This major's series is added last, with color index 0.
            ArrayList<Entry> yearPoints = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!thisMajorBeans.get(i).getAverageSalary().equals("")
                        && !thisMajorBeans.get(i).getAverageSalary().equals("-")) {
                    yearPoints.add(new Entry(i,
                            Float.parseFloat(thisMajorBeans.get(i).getAverageSalary()) / 1000));
                }
            }

            if (yearPoints.size() != 0) {
                LineDataSet lineDataSetYear = new LineDataSet(yearPoints, null);
                ChartUtils.styleLineDataSet(lineDataSetYear, colors.get(0));
                lineData.addDataSet(lineDataSetYear);
            }

            // This major's segment, built from the same two entries as the others.
            ArrayList<Entry> yearPoints6 = new ArrayList<>();
            if (!thisMajorBeans.get(4).getAverageSalary().equals("")
                    && !thisMajorBeans.get(4).getAverageSalary().equals("-")) {
                yearPoints6.add(new Entry(4, Float.parseFloat(thisMajorBeans.get(4).getAverageSalary()) / 1000));
            }

            if (!thisMajorBeans.get(thisMajorBeans.size() - 2).getAverageSalary().equals("")
                    && !thisMajorBeans.get(thisMajorBeans.size() - 2).getAverageSalary().equals("-")) {
                yearPoints6.add(new Entry(6, Float.parseFloat(thisMajorBeans.get(thisMajorBeans.size() - 2).getAverageSalary()) / 1000));
            }
            if (yearPoints6.size() != 0) {
                LineDataSet lineDataSetYear6 = new LineDataSet(yearPoints6, null);
                ChartUtils.styleSegmentDataSet(lineDataSetYear6, colors.get(0));
                lineData.addDataSet(lineDataSetYear6);
            }

            // Data is attached only when this major has at least one point. If it has none, the
            // national and public sets built above are not shown either.
            if (yearPoints.size() != 0 || yearPoints6.size() != 0) {
                lineChart.setData(lineData);
            }
        }
    }

    /**
     * Follows the same layout and flow as bindSalaryChart, but for the share of graduates working
     * in jobs related to the major. Rates are fractions shown as whole percents, and the axis top
     * comes from maxPercent. No tick granularity or x minimum is set here.
     */
    private void bindCounterpartsChart(ViewHolderHelper holder, int position,
                                       final MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean countertpartsBeen,
                                       final List<String> labels) {
        if (countertpartsBeen != null) {
            List<MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean.ThisMajorBeanX> thisMajorBeans = countertpartsBeen.getThisMajor();
            List<MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean.ThisMajorBeanX> publicMajorBeans = countertpartsBeen.getPublicMajor();
            List<MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean.NationalMajorBeanX> nationalMajorBeans = countertpartsBeen.getNationalMajor();
            AppLogger.info(thisMajorBeans.toString() + "\n" + nationalMajorBeans.toString() + "\n" + publicMajorBeans.toString());

            LableView1 lableView = holder.getView(R.id.lable2);
            // Same year-range rule as the salary legend: first entry to second-to-last entry.
            lableView.setDataList(Integer.parseInt(thisMajorBeans.get(0).getYear()),
                    Integer.parseInt(thisMajorBeans.get(thisMajorBeans.size() - 2).getYear()));
            RecyclerView recyclerView = holder.getView(R.id.lab_recy);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            CommonRecycleViewAdapter<String> orderDetailAdapter = new CommonRecycleViewAdapter<String>(context, R.layout.label_part, labels) {
                @Override
                public void convert(ViewHolderHelper helper, String item, int position) {
                    ImageView img = helper.getView(R.id.iv_label_color);
                    TextView tv = helper.getView(R.id.tv_label_name);
                    img.setBackgroundColor(colors.get(position));
                    tv.setText(labels.get(position));
                    if (labels.get(position).equals("全国同专业")) {
                        helper.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                                majorCollectInfo.setMajor_id(Integer.parseInt(countertpartsBeen.getMajorIdBase()));
                                majorCollectInfo.setYear(Integer.parseInt(countertpartsBeen.getYear()));
                                Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                                intent.putExtra("flags", "0");
                                intent.putExtra("to_majrepub", majorCollectInfo);
                                context.startActivity(intent);
                            }
                        });
                    }
                }
            };
            recyclerView.setAdapter(orderDetailAdapter);

            LineChart lineChart = holder.getView(R.id.linchart2);
            ChartUtils.initLineChart(lineChart);
            lineChart.setHighlightPerTapEnabled(false);
            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            // Example: last-entry maxima "0.45", "0.62" and "0.5" give 62, which
            // ChartUtils.roundAxisMax then rounds to the axis top.
            float maxYAxis = maxPercent(thisMajorBeans.get(thisMajorBeans.size() - 1).getMaxYAxis(),
                    nationalMajorBeans.get(nationalMajorBeans.size() - 1).getMaxYAxis(),
                    publicMajorBeans.get(publicMajorBeans.size() - 1).getMaxYAxis());
            // Unlike the salary chart, the rounded top gets no explicit granularity.
            int yAxis = ChartUtils.roundAxisMax(maxYAxis);
            leftAxis.setAxisMaximum((float) yAxis);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");
                    return decimalFormat.format(value) + "%";
                }
            });
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Labels are hidden on the x axis because LableView1 draws the years separately.
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            LineData lineData = new LineData();

            // Rates are multiplied by 100 and truncated to int, so "0.456" plots at 45, not 45.6.
            // Empty and "-" values are skipped.
            ArrayList<Entry> yearPointsNational = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!nationalMajorBeans.get(i).getRate().equals("")
                        && !nationalMajorBeans.get(i).getRate().equals("-")) {
                    yearPointsNational.add(new Entry(i,
                            (int) (Float.parseFloat(nationalMajorBeans.get(i).getRate()) * 100)));
                }
            }
            if (yearPointsNational.size() != 0) {
                LineDataSet lineDataSetYear = new LineDataSet(yearPointsNational, null);
                ChartUtils.styleLineDataSet(lineDataSetYear, colors.get(2));
                lineData.addDataSet(lineDataSetYear);
            }

            // National segment from x = 4 to x = 6, using the same truncation.
            ArrayList<Entry> yearPointsNational3 = new ArrayList<>();
            if (!nationalMajorBeans.get(4).getRate().equals("")
                    && !nationalMajorBeans.get(4).getRate().equals("-")) {
                yearPointsNational3.add(new Entry(4, (int) (Float.parseFloat(nationalMajorBeans.get(4).getRate()) * 100)));
            }

            if (!nationalMajorBeans.get(nationalMajorBeans.size() - 2).getRate().equals("")
                    && !nationalMajorBeans.get(nationalMajorBeans.size() - 2).getRate().equals("-")) {
                yearPointsNational3.add(new Entry(6, (int) (Float.parseFloat(nationalMajorBeans.get(nationalMajorBeans.size() - 2).getRate()) * 100)));
            }
            if (yearPointsNational3.size() != 0) {
                LineDataSet lineDataSetYear6 = new LineDataSet(yearPointsNational3, null);
                ChartUtils.styleSegmentDataSet(lineDataSetYear6, colors.get(2));
                lineData.addDataSet(lineDataSetYear6);
            }

            // Public series with color index 1.
            ArrayList<Entry> yearPointsPublic = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!publicMajorBeans.get(i).getRate().equals("")
                        && !publicMajorBeans.get(i).getRate().equals("-")) {
                    yearPointsPublic.add(new Entry(i, (int) (Float.parseFloat(publicMajorBeans.get(i).getRate()) * 100)));
                }
            }

            if (yearPointsPublic.size() != 0) {
                LineDataSet lineDataSetYear = new LineDataSet(yearPointsPublic, null);
                ChartUtils.styleLineDataSet(lineDataSetYear, colors.get(1));
                lineData.addDataSet(lineDataSetYear);
            }

            ArrayList<Entry> yearPointsPublic3 = new ArrayList<>();
            if (!publicMajorBeans.get(4).getRate().equals("")
                    && !publicMajorBeans.get(4).getRate().equals("-")) {
                yearPointsPublic3.add(new Entry(4, (int) (Float.parseFloat(publicMajorBeans.get(4).getRate()) * 100)));
            }
            if (!publicMajorBeans.get(publicMajorBeans.size() - 2).getRate().equals("")
                    && !publicMajorBeans.get(publicMajorBeans.size() - 2).getRate().equals("-")) {
                yearPointsPublic3.add(new Entry(6, (int) (Float.parseFloat(publicMajorBeans.get(publicMajorBeans.size() - 2).getRate()) * 100)));
            }
            if (yearPointsPublic3.size() != 0) {
                LineDataSet lineDataSetYear6 = new LineDataSet(yearPointsPublic3, null);
                ChartUtils.styleSegmentDataSet(lineDataSetYear6, colors.get(1));
                lineData.addDataSet(lineDataSetYear6);
            }

            // This major's series, added last with color index 0.
            ArrayList<Entry> yearPoints = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!thisMajorBeans.get(i).getRate().equals("")
                        && !thisMajorBeans.get(i).getRate().equals("-")) {
                    yearPoints.add(new Entry(i,
                            (int) (Float.parseFloat(thisMajorBeans.get(i).getRate()) * 100)));
                }
            }

            if (yearPoints.size() != 0) {
                LineDataSet lineDataSetYear = new LineDataSet(yearPoints, null);
                ChartUtils.styleLineDataSet(lineDataSetYear, colors.get(0));
                lineData.addDataSet(lineDataSetYear);
            }

            // This major's segment. Together with the points above, it decides whether the chart
            // gets data at all.
            ArrayList<Entry> yearPoints6 = new ArrayList<>();
            if (!thisMajorBeans.get(4).getRate().equals("")
                    && !thisMajorBeans.get(4).getRate().equals("-")) {
                yearPoints6.add(new Entry(4, (int) (Float.parseFloat(thisMajorBeans.get(4).getRate()) * 100)));
            }

            if (!thisMajorBeans.get(thisMajorBeans.size() - 2).getRate().equals("")
                    && !thisMajorBeans.get(thisMajorBeans.size() - 2).getRate().equals("-")) {
                yearPoints6.add(new Entry(6, (int) (Float.parseFloat(thisMajorBeans.get(thisMajorBeans.size() - 2).getRate()) * 100)));
            }
            if (yearPoints6.size() != 0) {
                LineDataSet lineDataSetYear6 = new LineDataSet(yearPoints6, null);
                ChartUtils.styleSegmentDataSet(lineDataSetYear6, colors.get(0));
                lineData.addDataSet(lineDataSetYear6);
            }

            if (yearPoints.size() != 0 || yearPoints6.size() != 0) {
                lineChart.setData(lineData);
            }
        }
    }

    /**
     * Shared by the industry and enterprise rows. The position argument is the item's selected
     * index, not the adapter position. A fresh TagAdapter is attached on every bind and filled
     * only after the null check below.
     */
    private void bindPieChart(ViewHolderHelper holder, int position,
                              final List<MajorReportBean.DataBeanXX.reportPercent> percentList, final ArrayList<ChooseBean1> chooseBeans) {
        ImageView mImageView = holder.getView(R.id.iv_shade);
        FlowTagLayout recyclerViewseason = holder.getView(R.id.tag_flow);
        TagAdapter seasonDetailAdapter = new TagAdapter(context);
        recyclerViewseason.setAdapter(seasonDetailAdapter);

        // Index 0 hides the iv_shade overlay, 1 and 2 show it, and any other value leaves it as it
        // was.
        switch (position) {
            case 0:
                holder.setVisible(R.id.iv_shade, false);
                break;
            case 1:
                holder.setVisible(R.id.iv_shade, true);
                break;
            case 2:
                holder.setVisible(R.id.iv_shade, true);
                break;
        }

        //显示饼图
        PieChart pieChart = holder.getView(R.id.pie_chart);
        // The no-data text is set before the early return, so a chart that never receives data
        // shows the orange 暂无数据 (no data yet) message.
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);//不显示图例
        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(context.getResources().getColor(R.color.orange));
        // Without choice tags nothing more is bound: no tags, no styling and no slices.
        if (chooseBeans == null || chooseBeans.size() == 0) return;
        seasonDetailAdapter.onlyAddAll(chooseBeans);
        // The white hole, the slightly larger translucent ring (58 and 61 percent radius) and the
        // disabled rotation give a fixed donut chart.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);//设置中间文字背景色
        pieChart.setTransparentCircleColor(Color.WHITE);//设置中间圆环的颜色
        pieChart.setTransparentCircleAlpha(110);//透明度
        pieChart.setHoleRadius(58f); //半径
        pieChart.setTransparentCircleRadius(61f); // 半透明圈
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字
        pieChart.setRotationAngle(0);  //旋转角度
        // 触摸旋转
        pieChart.setRotationEnabled(false);//不能手动旋转
        pieChart.setHighlightPerTapEnabled(true);//点击能高亮

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setDrawEntryLabels(true);//显示

        // Slices below 10 are drawn at a fixed weight of 10 so small shares stay visible, while
        // the label keeps the real value. For example, "4.5" becomes a slice of weight 10 labelled
        // 4.5%. Slice sizes are only approximate when small values are present, and each value
        // must parse as a float.
        ArrayList<PieEntry> values = new ArrayList<>();
        for (int i = 0; i < percentList.size(); i++) {
            if (Float.parseFloat(percentList.get(i).getValue()) < 10) {
                values.add(new PieEntry(10, percentList.get(i).getValue() + "%"));

            } else {
                values.add(new PieEntry(Float.parseFloat(percentList.get(i).getValue()), percentList.get(i).getValue() + "%"));
            }
        }
        // Values are hidden, so only the entry labels with the real percentages are drawn inside
        // the slices.
        PieDataSet dataSet = new PieDataSet(values, null);
        dataSet.setSliceSpace(3f);
        dataSet.setDrawValues(false);
        dataSet.setSelectionShift(10f);
        dataSet.setColors(sliceColors);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);//在饼的里面显示文字
        PieData pieData = new PieData(dataSet);
        // The formatter and text settings apply to slice values, which are switched off above.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLUE);
        // An empty list still gets tags and styling but no data, so the no-data text shows.
        if (percentList.size() == 0) return;
        pieChart.setData(pieData);
        pieChart.invalidate(); // refresh
    }

    /*录取概率*/
    private void bindAdmissionProbability(ViewHolderHelper holder, final MajorReportBean.DataBeanXX.AdmissionProbabilityBean probabilityBean) {
        // Fills the admission-probability row with the acceptance rate, the user's score, and a
        // white line of yearly average admission scores. An orange limit line marks the user's
        // score. With no score lines, the chart and score are hidden and the method stops. A null
        // bean changes nothing.
        if (probabilityBean != null) {
            // The rate text is set before the score-line check, so it shows even when the chart is
            // hidden.
            holder.setText(R.id.tv_probability, probabilityBean.getAccept_rate());
            final List<MajorReportBean.DataBeanXX.AdmissionProbabilityBean.ScoreLineBean> scoreLineBeen = probabilityBean.getScoreLine();
            if (scoreLineBeen == null || scoreLineBeen.size() == 0) {
                holder.setVisible(R.id.rel_admipro, false);
                holder.setVisible(R.id.tv_score, false);
                return;
            }
            ArrayList<Entry> yearPoints = new ArrayList<>();
            for (int i = 0; i < scoreLineBeen.size(); i++) {
                // Empty averages are skipped, but the others keep their list index as x, so each
                // point stays tied to its entry's position.
                if (!scoreLineBeen.get(i).getAdmission_average().equals("")) {
                    yearPoints.add(new Entry(i, Float.parseFloat(scoreLineBeen.get(i).getAdmission_average())));
                }
            }
            // The score text is made visible again here, because a previous bind of this holder
            // may have hidden it.
            holder.setVisible(R.id.tv_score, true);
            holder.setText(R.id.tv_score, "我的分数:" + probabilityBean.getSearchScore());
            LineChart lineChart = holder.getView(R.id.chart1);
            ChartUtils.initLineChart(lineChart);
            lineChart.setHighlightPerTapEnabled(false);
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // X spans 0 to 10 regardless of how many years there are, so each index gets a fixed
            // horizontal slot.
            xAxis.setGranularity(1.0F);
            xAxis.setDrawLabels(false);
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaximum(10f);

            // The integer min and max of the non-empty averages are used to fit the y range around
            // both the line and the limit line.
            final ArrayList<Integer> scoreStats = getScoreStats(scoreLineBeen);

            LableView lableView = holder.getView(R.id.xaxisview);
            lableView.setDataList(scoreLineBeen.get(0).getYear());
            // getSearchScore must parse as a float; it sets both the limit line and the y range.
            LimitLine historyFS = new LimitLine(Float.parseFloat(probabilityBean.getSearchScore()));
            historyFS.setLineWidth(1f);
            historyFS.setLineColor(context.getResources().getColor(R.color.orange));
            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.addLimitLine(historyFS);
            leftAxis.setDrawLimitLinesBehindData(true);
            // The y range is padded by 5 on whichever side reaches farther, the user's score or
            // the averages. Example: score 560 with averages from 540 to 575 gives a maximum of
            // 580 and a minimum of 535. Score 600 with the same averages gives 605 and 535.
            leftAxis.setAxisMaximum(Float.parseFloat(probabilityBean.getSearchScore()) > scoreStats.get(scoreStats.size() - 1) ? Float.parseFloat(probabilityBean.getSearchScore()) + 5f : scoreStats.get(scoreStats.size() - 1) + 5);
            leftAxis.setAxisMinimum(Float.parseFloat(probabilityBean.getSearchScore()) < scoreStats.get(0) ? Float.parseFloat(probabilityBean.getSearchScore()) - 5f : scoreStats.get(0) - 5);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawLabels(false);

            // No data is set when every average is empty, so only the axis and limit line are
            // configured.
            if (yearPoints.size() != 0) {
                LineDataSet lineDataSet = new LineDataSet(yearPoints, null);
                ChartUtils.styleLineDataSet(lineDataSet, Color.WHITE);
                LineData lineData = new LineData(lineDataSet);
                lineData.setDrawValues(false);
                lineChart.setData(lineData);
            }
        }
    }

    /*就业分布*/
    private void bindPositionList(ViewHolderHelper holder,
                                  final List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean> data,
                                  final ArrayList<ChooseBean1> yearBeans, final int maxYAxis,
                                  TagAdapter tagAdapter, final FlowTagLayout tagFlow,
                                  final MajorReportInfo majorReportInfo,
                                  final HashMap<Integer, Integer> tplIdToError) {
        // A null list leaves the row untouched. An empty one shows tv_nulldata and stops before
        // tags or the list are set. Otherwise, the year tags link to the profession report and
        // each position is drawn as a rounded progress bar against maxYAxis.
        if (data != null) {
            if (data.size() == 0) {
                holder.setVisible(R.id.tv_nulldata, true);
                return;
            } else {
                // The tags are replaced rather than appended, so rebinding does not duplicate
                // them.
                tagAdapter.clearAndAddAll(yearBeans);
                // Tapping a tag opens ProfessionReportActivity for that tag's template id, the
                // report's year and the logged-in user's gid. LoginCache must hold a user at tap
                // time.
                tagFlow.setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onItemClick(FlowTagLayout parent, View view, int position) {
                        MajSchReToProReBean majSchReToProReBean = new MajSchReToProReBean();
                        majSchReToProReBean.setGid(LoginCache.getUser().getGid());
                        majSchReToProReBean.setYear(majorReportInfo.getYear());
                        majSchReToProReBean.setTplid(yearBeans.get(position).getId());
                        Intent intent = new Intent(context, ProfessionReportActivity.class);
                        intent.putExtra("majschre_to_prore", majSchReToProReBean);
                        intent.putExtra("flags", "0");
                        context.startActivity(intent);
                    }
                });
                // The adapter is only created while the field is null. The list, maximum and color
                // map captured here therefore stay in use on later binds.
                if (positionAdapter == null) {
                    // Progress is raised to at least 1% of maxYAxis so tiny counts remain visible.
                    // With maxYAxis 200, a count of 0 is drawn as 2 while the label still reads
                    // 0个. Bar color is looked up by the item's tplId parsed as an integer.
                    positionAdapter = new CommonRecycleViewAdapter<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean>(context, R.layout.item_all_year, data) {
                        @Override
                        public void convert(ViewHolderHelper helper, MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean item, int position) {
                            ((RundConorPB) helper.getView(R.id.progress1)).setMax(maxYAxis);
                            ((RundConorPB) helper.getView(R.id.progress1)).setProgressColor
                                    (tplIdToError.get(Integer.parseInt(item.getTplId())));
                            ((RundConorPB) helper.getView(R.id.progress1)).setProgress
                                    (Float.parseFloat(item.getCount()) > maxYAxis * 0.01 ? Float.parseFloat(item.getCount()) : (float) (maxYAxis * 0.01));
                            ((TextView) helper.getView(R.id.tv1)).setText(item.getCount() + "个");
                        }
                    };
                }

                ((RecyclerView) holder.getView(R.id.prodis_recy)).setLayoutManager(new LinearLayoutManager(context));
                ((RecyclerView) holder.getView(R.id.prodis_recy)).setAdapter(positionAdapter);
            }
        }
    }

    /**
     * Per-category version of the distribution row. It fills the tag row with chartBeans, opens
     * the same profession report on tag taps, and shows chartItems through a new MajorDisAdapter
     * scaled to xAxisMax. A null list leaves the row unchanged; an empty one is passed on as is.
     */
    private void bindDistributionList(ViewHolderHelper holder,
                                      final List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBeanX> chartItems,
                                      HashMap<Integer, Integer> tplIdToError, final ArrayList<ChooseBean1> chartBeans,
                                      final MajorReportInfo majorReportInfo, final int xAxisMax,
                                      TagAdapter tagAdapter, final FlowTagLayout tagFlow) {
        if (chartItems != null) {
            // The tag list is replaced, not appended, on every bind of this tab.
            tagAdapter.clearAndAddAll(chartBeans);
            tagFlow.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    MajSchReToProReBean majSchReToProReBean = new MajSchReToProReBean();
                    majSchReToProReBean.setGid(LoginCache.getUser().getGid());
                    majSchReToProReBean.setYear(majorReportInfo.getYear());
                    majSchReToProReBean.setTplid(chartBeans.get(position).getId());
                    Intent intent = new Intent(context, ProfessionReportActivity.class);
                    intent.putExtra("majschre_to_prore", majSchReToProReBean);
                    intent.putExtra("flags", "0");
                    context.startActivity(intent);
                }
            });
            ((RecyclerView) holder.getView(R.id.prodis_recy)).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                // Vertical scrolling is turned off for this inner list so it does not scroll on
                // its own inside the outer report list.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            ((RecyclerView) holder.getView(R.id.prodis_recy)).setAdapter(new MajorDisAdapter(context, tplIdToError, chartItems, xAxisMax));

        }
    }

    //三个数值除以1000后的最大值
    private float maxScaledValue(String t1, String t2, String t3) {
        // Same as maxPercent but converts to thousands. Example: "8000", "12500" and "" give 8,
        // 12.5 and 0, so 12.5 is returned. Empty strings count as 0 and null throws.
        float a = 0;
        float b = 0;
        float c = 0;

        if (!t1.equals("")) {
            a = Float.parseFloat(t1) / 1000;
        }
        if (!t2.equals("")) {
            b = Float.parseFloat(t2) / 1000;
        }
        if (!t3.equals("")) {
            c = Float.parseFloat(t3) / 1000;
        }

        if (a > b) {
            b = a;
        }

        if (b > c) {
            c = b;
        }
        return c;
    }

    //给字符串加上颜色
    private SpannableStringBuilder toColoredText(String normalStr) {
        // Wraps a value so it can be appended in the font_1 color; null becomes an empty,
        // uncolored builder. The builder returned is mutable, and later appends extend it.
        SpannableStringBuilder normal;
        if (normalStr == null) {
            normal = new SpannableStringBuilder("");
        } else {
            normal = new SpannableStringBuilder(normalStr);
            // INCLUSIVE_EXCLUSIVE covers the whole value but does not grow with text appended at
            // its end. The label text that bindMajorOne appends after a value therefore keeps the
            // default color.
            ForegroundColorSpan colored = new ForegroundColorSpan(context.getResources().getColor(R.color.font_1));
            normal.setSpan(colored, 0, normalStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return normal;
    }

    /**
     * Shows the score table through PanelTableAdapter. The list and its size go to the adapter,
     * which also uses the size as its initial position. An empty list throws on get(0).
     */
    private void bindScoreResult(ViewHolderHelper holder, final ReportItem item, int position) {
        final List<ScoreResultBean> scoreResultBeens = ((ScoreResultItem) item).getScores();
        PanelListLayout id_pl_root = holder.getView(R.id.id_pl_root);
        RecyclerView id_lv_content = holder.getView(R.id.id_lv_content);
        PanelTableAdapter panelTableAdapter = new PanelTableAdapter(context, id_pl_root, id_lv_content,
                scoreResultBeens, scoreResultBeens.size());
        panelTableAdapter.setInitPosition(scoreResultBeens.size());
        // The names from the first score's nested results, without the first one, become the
        // table's row data list.
        ArrayList<String> resultAreas = getResultNames(scoreResultBeens.get(0).getResultBeen());
        panelTableAdapter.setRowDataList(resultAreas);
        id_pl_root.setAdapter(panelTableAdapter);
    }

    /**
     * Collects each name except the first: [X, A, B] yields [A, B], and a list of zero or one
     * entries yields an empty list.
     */
    @NonNull
    private ArrayList<String> getResultNames(List<ScoreResultBean> resultBeen) {
        ArrayList<String> resultAreas = new ArrayList<>();
        for (int i = 0; i < resultBeen.size(); i++) {
            if (i == 0) continue;
            resultAreas.add(resultBeen.get(i).getName());
        }
        return resultAreas;
    }

    /**
     * Hint row. Tapping rl_part lists the hint data in NormalRecyclerViewActivity. Tapping rl_view
     * shows the description in a dialog.
     */
    private void bindReportHint(ViewHolderHelper holder, final ReportItem item, int position) {
        final ReportHintBean reportHintBean = ((HintItem) item).getHint();
        // Reads the shared fields, so setYear and setShowPeriodYear must be called before this row
        // is bound.
        if (showPeriodYear) {
            holder.setText(R.id.tv_peroid_year, "(" + year + ")");
        } else {
            holder.setVisible(R.id.tv_peroid_year, false);
        }
        holder.getView(R.id.rl_part).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalRecyclerViewActivity.class);
                // getData must return an ArrayList, which is all the cast checks at run time, and
                // its items must be Parcelable for the extra.
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) reportHintBean.getData());
                intent.putExtra("tag", 1);
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.rl_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and dismissed by its own button or by touching
                // outside it.
                final NormalDialog dialog = new NormalDialog(context, R.layout.dialog_layout, true);
                // The sample count goes on its own line only when it is non-empty; otherwise the
                // message is the description alone.
                String sampleNum = TextUtils.isEmpty(reportHintBean.getSampleNum()) ? "" : "\n" + reportHintBean.getSampleNum();
                dialog.setMessage(reportHintBean.getDes() + sampleNum);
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

    //返回录取平均分的[最小值, 最大值]
    private ArrayList<Integer> getScoreStats(List<MajorReportBean.DataBeanXX.AdmissionProbabilityBean.ScoreLineBean> scoreLineBeen) {
        // Returns [min, max] of the non-empty averages, which must be whole-number strings here.
        // Example: "540", "" and "575" give [540, 575].
        ArrayList<Integer> nums = new ArrayList<>();
        ArrayList<Integer> stats = new ArrayList<>();
        for (int i = 0; i < scoreLineBeen.size(); i++) {
            if (!scoreLineBeen.get(i).getAdmission_average().equals("")) {
                nums.add(Integer.parseInt(scoreLineBeen.get(i).getAdmission_average()));
            }
        }
        // Both bounds come from NumberUtils over the same list, with the minimum stored first and
        // the maximum second.
        int max = NumberUtils.max(nums);
        stats.add(NumberUtils.min(nums));
        stats.add(max);
        return stats;
    }

    /**
     * Industry pie row. noData shows the placeholder and skips the chart. Otherwise the item's
     * selected position, extra percents and second choice tags go to bindPieChart.
     */
    private void bindIndustry(ViewHolderHelper holder, final ReportItem item, int position) {
        List<MajorReportBean.DataBeanXX.reportPercent> industryPercents = ((MajorReportItem) item).getMajorExtraPercents();
        ArrayList<ChooseBean1> industryChooses = ((MajorReportItem) item).getSecondChooseItems();
        int selectedIndex = ((MajorReportItem) item).getPosition();
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindPieChart(holder, selectedIndex, industryPercents, industryChooses);
        }
    }

    /**
     * The whole row opens CheckOtherActivity titled 其他学校相似专业 (similar majors at other schools),
     * with total and rank passed as strings. The context must be an Activity.
     */
    private void bindCheckOther(ViewHolderHelper holder, final ReportItem item, int position) {
        final int total = ((MajorReportItem) item).getTotal();
        final int rank = ((MajorReportItem) item).getRank();
        final String summary = ((MajorReportItem) item).getSummary();
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckOtherActivity.start((Activity) context, "其他学校相似专业", String.valueOf(total),
                        String.valueOf(rank), "1", summary);
            }
        });
    }

    /**
     * Location-distribution row. It applies the shade overlay by selected index like the other
     * sections, then shows either the empty state or a bar list.
     */
    private void bindLocationDis(ViewHolderHelper holder, final ReportItem item, int position) {
        final List<MajorReportBean.DataBeanXX.reportPercent> areaPercents = ((MajorReportItem) item).getMajorPercents();
        int selectedIndex = ((MajorReportItem) item).getPosition();
        switch (selectedIndex) {
            case 0:
                holder.setVisible(R.id.iv_shade, false);
                break;
            case 1:
                holder.setVisible(R.id.iv_shade, true);
                break;
            case 2:
                holder.setVisible(R.id.iv_shade, true);
                break;
        }
        holder.setVisible(R.id.tv_nulldata1, noData);
        // With no entries, tv_null is shown for selected index 0 and hidden for every other index,
        // and nothing else is bound.
        if (areaPercents == null || areaPercents.size() == 0) {
            holder.setVisible(R.id.tv_null, selectedIndex == 0);
            return;
        } else {
            // The first entry's value is passed to LocationDisAdapter as the scale maximum. It
            // must parse as a float and is read even when noData is true.
            float maxValue = Float.parseFloat(areaPercents.get(0).getValue());
            if (!noData) {
                RecyclerView recyclerView2 = holder.getView(R.id.recycle_view);
                recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // The view tag keyed by R.id.recycle_view records that the spacing decoration was
                // added. Rebinding a recycled holder therefore does not stack another decoration.
                if (recyclerView2.getTag(R.id.recycle_view) == null) {
                    recyclerView2.addItemDecoration(new SpacesItemDecoration(10));
                    recyclerView2.setTag(R.id.recycle_view, Boolean.TRUE);
                }
                // A new adapter is set on every bind, so each bind redraws the list.
                recyclerView2.setAdapter(new LocationDisAdapter(context, areaPercents, maxValue));
            }
        }
    }

    /**
     * Enterprise pie row. It follows the same pattern as bindIndustry, but with the item's main
     * percents and choice tags.
     */
    private void bindEnterprise(ViewHolderHelper holder, final ReportItem item, int position) {
        int selectedPosition = ((MajorReportItem) item).getPosition();
        List<MajorReportBean.DataBeanXX.reportPercent> enterPercents = ((MajorReportItem) item).getPercents();
        final ArrayList<ChooseBean1> enterBeans = ((MajorReportItem) item).getChooseItems();
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindPieChart(holder, selectedPosition, enterPercents, enterBeans);
        }


    }

    /**
     * Counterpart-rate row. It sets a fixed intro text and applies the shade overlay by the item's
     * selected index: 0 hides it, and 1 and 2 show it. It then hides the summary and draws the
     * line chart unless noData is set.
     */
    private void bindSuitedRate(final ViewHolderHelper holder, final ReportItem item, final int position) {
        int selectedPosition = 0;
        final MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean bean = ((MajorCounterpartsItem) item).getCounterparts();
        selectedPosition = ((MajorCounterpartsItem) item).getSelectedIndex();
        final List<String> itemNames = ((MajorCounterpartsItem) item).getLabels();
        // 该专业学生毕业后从事与专业相关的工作 means students of this major work in related jobs after graduating.
        holder.setText(R.id.tv_intr2, "该专业学生毕业后从事与专业相关的工作");
        switch (selectedPosition) {
            case 0:
                holder.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                holder.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                holder.setVisible(R.id.rl_shade, true);
                break;
        }
        // The summary block is hidden on every bind of this row.
        holder.setVisible(R.id.ll_sum, false);
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindCounterpartsChart(holder, position, bean, itemNames);
        }
    }

    /**
     * Salary row, mirroring bindSuitedRate. It applies the shade overlay by selected index, shows
     * the placeholder for noData, hides tv_params and the summary, and then calls bindSalaryChart.
     */
    private void bindPayRate(ViewHolderHelper holder, final ReportItem item, int position) {
        final MajorReportBean.DataBeanXX.MajorAverageSalaryBean bean = ((MajorSalaryItem) item).getSalary();
        int selectedPosition = ((MajorSalaryItem) item).getSelectedIndex();
        final List<String> salaryLabels = ((MajorSalaryItem) item).getLabels();
        switch (selectedPosition) {
            case 0:
                holder.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                holder.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                holder.setVisible(R.id.rl_shade, true);
                break;
        }
        // The placeholder visibility is set from noData on every bind, so a recycled holder does
        // not keep a stale state.
        holder.setVisible(R.id.tv_nulldata1, noData);
        holder.setVisible(R.id.tv_params, false);
        holder.setVisible(R.id.ll_sum, false);
        if (!noData) {
            bindSalaryChart(holder, position, bean, salaryLabels);
        }
    }

    /**
     * Employment-distribution row. The yearTabSelected field decides which tab is highlighted and
     * which list is bound. The per-year positions go through bindPositionList and the per-category
     * chart items through bindDistributionList. The year branch passes getIdToColor as its color
     * map, while the category branch passes getTplColors.
     */
    private void bindMajorPosition(ViewHolderHelper holder, final ReportItem item, final int position) {

        List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBeanX> chartItems = ((MajorDistributionItem) item).getDistributionItems();
        final List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean> positionList = ((MajorDistributionItem) item).getDataItems();
        HashMap<Integer, Integer> tplIdToError = ((MajorDistributionItem) item).getTplColors();
        HashMap<Integer, Integer> colorMap = ((MajorDistributionItem) item).getIdToColor();
        ArrayList<ChooseBean1> chartBeans = ((MajorDistributionItem) item).getChartItems();
        ArrayList<ChooseBean1> yearBeans = ((MajorDistributionItem) item).getYearItems();
        final MajorReportInfo majorReportInfo = ((MajorDistributionItem) item).getReportInfo();
        String summary = ((MajorDistributionItem) item).getSummary();
        String year = ((MajorDistributionItem) item).getYear();
        // The item's total becomes the scale of the category list, and getMaxYAxisValue becomes
        // the maximum of the year list's bars.
        final int xAxisMax = ((MajorDistributionItem) item).getTotal();
        int maxYAxis = ((MajorDistributionItem) item).getMaxYAxisValue();

        // A fresh TagAdapter is attached on each bind; whichever list binder runs fills it.
        TagAdapter tagAdapter = new TagAdapter(context);
        FlowTagLayout tagFlow = holder.getView(R.id.tag_flow);
        tagFlow.setAdapter(tagAdapter);
        final int selectedIndex = ((MajorDistributionItem) item).getSelectedIndex();
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            // The active tab gets the blue outline and text, and the other gets gray. Only the
            // year tab shows the 年份 (year) label.
            if (yearTabSelected) {
                holder.setBackgroundRes(R.id.tv_intr, R.drawable.shape_stoken_blue);
                holder.setTextColor(R.id.tv_intr, context.getResources().getColor(R.color.main_blue));
                holder.setBackgroundRes(R.id.tv_intr1, R.drawable.shape_stoken_gray);
                holder.setTextColor(R.id.tv_intr1, context.getResources().getColor(R.color.font_3));
                holder.setVisible(R.id.tv_year_tag, true);
                holder.setText(R.id.tv_year_tag, "年份:" + year);
                bindPositionList(holder, positionList, yearBeans, maxYAxis, tagAdapter,
                        tagFlow, majorReportInfo, colorMap);

            } else {
                holder.setBackgroundRes(R.id.tv_intr1, R.drawable.shape_stoken_blue);
                holder.setTextColor(R.id.tv_intr1, context.getResources().getColor(R.color.main_blue));
                holder.setBackgroundRes(R.id.tv_intr, R.drawable.shape_stoken_gray);
                holder.setTextColor(R.id.tv_intr, context.getResources().getColor(R.color.font_3));
                holder.setVisible(R.id.tv_year_tag, false);
                bindDistributionList(holder, chartItems, tplIdToError, chartBeans,
                        majorReportInfo, xAxisMax, tagAdapter, tagFlow);
            }
        }

        // Index 0 hides the rl_shade overlay, 1 and 2 show it, and any other value leaves it
        // unchanged.
        switch (selectedIndex) {
            case 0:
                holder.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                holder.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                holder.setVisible(R.id.rl_shade, true);
                break;
        }

        holder.setText(R.id.tv_title, "就业分布");
        // The literal 无 (none) hides the summary block. Any other value, null included, goes into
        // tv_sum.
        if (summary != null && summary.equals("无")) {
            holder.setVisible(R.id.ll_sum, false);
        } else {
            holder.setText(R.id.tv_sum, summary);
        }
        // Each tab tap changes the shared flag only if it differs, then rebinds this row at the
        // position captured when it was bound. That re-runs this method with the other list.
        holder.getView(R.id.tv_intr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yearTabSelected) {
                    yearTabSelected = true;
                    notifyItemChanged(position);
                }

            }
        });
        holder.getView(R.id.tv_intr1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearTabSelected) {
                    yearTabSelected = false;
                    notifyItemChanged(position);
                }

            }
        });
        // This runs after either tab is bound. An empty per-year list shows tv_nulldata and hides
        // the summary even while the category tab is active.
        if (positionList != null && positionList.size() == 0) {
            holder.setVisible(R.id.tv_nulldata, true);
            holder.setVisible(R.id.ll_sum, false);
        }

    }

    /**
     * Binds the probability chart first, then applies the item's count code. 0 clears both shades,
     * 1 and 2 show them, and 3 clears the shades and hides the chart and score. The order lets
     * code 3 override the tv_score visibility set inside bindAdmissionProbability.
     */
    private void bindAdmissionItem(ViewHolderHelper holder, final ReportItem item, int position) {
        final MajorReportBean.DataBeanXX.AdmissionProbabilityBean probabilityBean = ((AdmissionProbabilityItem) item).getProbability();
        int indexSelected = ((AdmissionProbabilityItem) item).getCount();
        bindAdmissionProbability(holder, probabilityBean);
        switch (indexSelected) {
            case 0:
                holder.setVisible(R.id.rl_shade, false);
                holder.setVisible(R.id.iv_shade, false);
                break;
            case 1:
                holder.setVisible(R.id.rl_shade, true);
                holder.setVisible(R.id.iv_shade, true);
                break;
            case 2:
                holder.setVisible(R.id.rl_shade, true);
                holder.setVisible(R.id.iv_shade, true);
                break;
            case 3:
                holder.setVisible(R.id.rl_shade, false);
                holder.setVisible(R.id.iv_shade, false);
                // Code 3 hides the chart and score even when score lines exist.
                holder.setVisible(R.id.rel_admipro, false);
                holder.setVisible(R.id.tv_score, false);
                break;


        }
    }

    private void bindMajorIntro(ViewHolderHelper holder, final ReportItem item, int position) {
        final InfoBean infoBean = ((InfoItem) item).getInfo();
        // The text may contain literal backslash-n pairs, which are turned into real line breaks
        // before display.
        String majorInstruction = infoBean.getMajorInfo().getMajorInstruction().replace("\\n", "\n");
        final TextView mTvMajorIntro = (TextView) holder.getView(R.id.tv_major_intro);
        mTvMajorIntro.setText(majorInstruction);
        // The line count is only known after layout, so the check is posted to run after the new
        // text is laid out. More than six lines reveals tv_detail; six or fewer hides it.
        mTvMajorIntro.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = mTvMajorIntro.getLineCount();
                if (lineCount > 6) {
                    holder.setVisible(R.id.tv_detail, true);
                } else {
                    holder.setVisible(R.id.tv_detail, false);
                }
            }
        });
        // Opens ReportIntroduceActivity with the full info bean and tag "1".
        holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReportIntroduceActivity.class);
                intent.putExtra("data", infoBean);
                intent.putExtra("tag", "1");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Header row. It shows the score-status icon, the special-major badge, and a one-line filter
     * summary built from colored values. It then fills in name, type, school, degree, term and
     * subjects. The summary starts by appending to the subject builder, which changes that builder
     * in place.
     */
    private void bindMajorOne(final ViewHolderHelper holder, final ReportItem item, int position) {
        final MajorReportBean.DataBeanXX.FilterInfo filterInfo = ((FilterItem) item).getFilterInfo();
        final InfoBean infoBean = ((FilterItem) item).getInfo();
        Float.parseFloat(((FilterItem) item).getText());
        holder.getView(R.id.ratingbar).setVisibility(View.GONE);
        ImageView ivType = holder.getView(R.id.iv_type);
        // Status codes "1", "2" and "3" each pick an icon. Any other code leaves the image as it
        // was, and a null status throws in the string switch.
        switch (filterInfo.getScore_status()) {
            case "1":
                ivType.setImageResource(R.mipmap.bao);
                break;
            case "2":
                ivType.setImageResource(R.mipmap.wen);
                break;
            case "3":
                ivType.setImageResource(R.mipmap.chong);
                break;

        }
        // The badge visibility is set on every bind from isSpecialMajor.
        holder.setVisible(R.id.iv_tese, infoBean.isSpecialMajor());
        TextView textView1 = holder.getView(R.id.tv1);
        // Each filter value is colored separately so that the label words appended between them
        // keep the default color.
        SpannableStringBuilder subject = toColoredText(filterInfo.getSubject());
        SpannableStringBuilder score = toColoredText(filterInfo.getScore());
        SpannableStringBuilder batchScore = toColoredText(filterInfo.getBatchScore());
        SpannableStringBuilder city = toColoredText(filterInfo.getCity());
        SpannableStringBuilder cityCount = toColoredText(filterInfo.getCity_count());
        SpannableStringBuilder notCity = toColoredText(filterInfo.getNot_city());
        SpannableStringBuilder rank = toColoredText(filterInfo.getRank());
        SpannableStringBuilder subjectRange = toColoredText(filterInfo.getSubjectRange());
        SpannableStringBuilder subjectStr = toColoredText(filterInfo.getSubjectStr());

        // A score type other than "2" (and not null) summarises by subject, elective range for
        // 3+3模式, batch-line difference (线差分), subject text and regions. Type "2" or null uses the
        // exam score and provincial rank instead.
        if (filterInfo.getScoreType() != null && !filterInfo.getScoreType().equals("2")) {
            // This branch separates the subject with "; ", while the other branch uses ";".
            SpannableStringBuilder spannableStringBuilder = subject.append("; ");
            if (!TextUtils.isEmpty(filterInfo.getSubject())) {
                if (TextUtils.equals(filterInfo.getSubject(), "3+3模式")) {
                    spannableStringBuilder.append("选考科目:").append(subjectRange).append(";");
                }
            }
            if (!TextUtils.isEmpty(filterInfo.getBatchScore())) {
                spannableStringBuilder.append("线差分:").append(batchScore).append(";");
            }
            if (!TextUtils.isEmpty(filterInfo.getSubjectStr())) {
                spannableStringBuilder.append(subjectStr).append(" ");
            }
            // The region text has four cases. With city A, count 5 and excluded region B it reads
            // "A等5个地区,不包含B;". Count "0" with B reads "A等地区,不包含B;". Count 5 without B reads
            // "A等5个地区". Anything else, including an empty city, falls to "A等地区".
            if (!(TextUtils.isEmpty(filterInfo.getCity())) && !(TextUtils.isEmpty(filterInfo.getCity_count())) &&
                    !(filterInfo.getCity_count().equals("0")) && !(TextUtils.isEmpty(filterInfo.getNot_city()))
                    ) {
                spannableStringBuilder.append(city).append("等").append(cityCount).append("个地区,不包含").append(notCity).append(";");
            } else if (!(TextUtils.isEmpty(filterInfo.getCity())) && !(TextUtils.isEmpty(filterInfo.getCity_count())) &&
                    (filterInfo.getCity_count().equals("0")) && !(TextUtils.isEmpty(filterInfo.getNot_city()))) {
                spannableStringBuilder.append(city).append("等地区,不包含").append(notCity).append(";");
            } else if (!(TextUtils.isEmpty(filterInfo.getCity())) && !(TextUtils.isEmpty(filterInfo.getCity_count())) &&
                    !(filterInfo.getCity_count().equals("0")) && (TextUtils.isEmpty(filterInfo.getNot_city()))) {
                spannableStringBuilder.append(city).append("等").append(cityCount).append("个地区");
            } else {
                spannableStringBuilder.append(city).append("等地区");
            }
            textView1.setText(spannableStringBuilder);

        } else {

            // Score-based branch. It has the same subject and elective handling as above, but no
            // batch-line difference.
            SpannableStringBuilder spannableStringBuilder = subject.append(";");
            if (!TextUtils.isEmpty(filterInfo.getSubject())) {
                if (TextUtils.equals(filterInfo.getSubject(), "3+3模式")) {
                    spannableStringBuilder.append("选考科目:").append(subjectRange).append(";");
                }
            }
            // Score and rank are each skipped when empty or "0". Example: score "580" with rank
            // "0" adds only 高考分数:580分;.
            if (!TextUtils.isEmpty(filterInfo.getScore()) && !filterInfo.getScore().equals("0")) {
                spannableStringBuilder.append("高考分数:").append(score).append("分;");
            }
            if (!TextUtils.isEmpty(filterInfo.getRank()) && !filterInfo.getRank().equals("0")) {
                spannableStringBuilder.append("全省排名:").append(rank).append("名;");
            }
            if (!TextUtils.isEmpty(filterInfo.getSubjectStr())) {
                spannableStringBuilder.append(subjectStr).append(" ");
            }
            // Same four region cases as the other branch.
            if (!(TextUtils.isEmpty(filterInfo.getCity())) && !(TextUtils.isEmpty(filterInfo.getCity_count())) &&
                    !(filterInfo.getCity_count().equals("0")) && !(TextUtils.isEmpty(filterInfo.getNot_city()))
                    ) {
                spannableStringBuilder.append(city).append("等").append(cityCount).append("个地区,不包含").append(notCity).append(";");
            } else if (!(TextUtils.isEmpty(filterInfo.getCity())) && !(TextUtils.isEmpty(filterInfo.getCity_count())) &&
                    (filterInfo.getCity_count().equals("0")) && !(TextUtils.isEmpty(filterInfo.getNot_city()))) {
                spannableStringBuilder.append(city).append("等地区,不包含").append(notCity).append(";");
            } else if (!(TextUtils.isEmpty(filterInfo.getCity())) && !(TextUtils.isEmpty(filterInfo.getCity_count())) &&
                    !(filterInfo.getCity_count().equals("0")) && (TextUtils.isEmpty(filterInfo.getNot_city()))) {
                spannableStringBuilder.append(city).append("等").append(cityCount).append("个地区");
            } else {
                spannableStringBuilder.append(city).append("等地区");
            }
            textView1.setText(spannableStringBuilder);
        }
        holder.setText(R.id.tv_major_name, infoBean.getMajorName());
        // The type is shown in parentheses only when non-empty; otherwise tv_major_type is not
        // written on this bind.
        if (!TextUtils.isEmpty(infoBean.getMajorType())) {
            holder.setText(R.id.tv_major_type, "(" + infoBean.getMajorType() + ")");
        }
        holder.setText(R.id.tv_sch_name, infoBean.getSchoolName());
        holder.setText(R.id.tv_major_degree, infoBean.getMajorInfo().getMajorDegree());
        holder.setText(R.id.tv_major_year, infoBean.getMajorInfo().getMajorTerm());
        // An empty subject name hides the whole ll_part6 block.
        if (TextUtils.isEmpty(infoBean.getSubjectName())) {
            holder.setVisible(R.id.ll_part6, false);
        } else {
            holder.setText(R.id.tv_subjects, infoBean.getSubjectName());
        }
    }

    /**
     * Dispatches on the layout chosen for the holder. Each case's bind method casts the item to
     * the subclass it expects, so an item whose type code maps to a layout must be of the matching
     * ReportItem subclass, or a ClassCastException follows.
     */
    @Override
    public void convert(ViewHolderHelper holder, ReportItem item, int position) {
        switch (holder.getLayoutId()) {
            case R.layout.item_admipro:
                bindAdmissionItem(holder, item, position);
                break;
            case R.layout.item_check_other:
                bindCheckOther(holder, item, position);
                break;
            case R.layout.item_enterprise:
                bindEnterprise(holder, item, position);
                break;
            case R.layout.item_location_dis:
                bindLocationDis(holder, item, position);
                break;
            case R.layout.item_pay_rc_report:
                bindPayRate(holder, item, position);
                break;
            case R.layout.item_prodis:
                bindMajorPosition(holder, item, position);
                break;
            case R.layout.item_report_one:
                bindMajorOne(holder, item, position);
                break;
            case R.layout.item_report_three:
                bindMajorIntro(holder, item, position);
                break;
            case R.layout.item_suitedrate_rcreport:
                bindSuitedRate(holder, item, position);
                break;
            case R.layout.item_report_unscramble:
                bindReportHint(holder, item, position);
                break;
            case R.layout.item_report_score:
                bindScoreResult(holder, item, position);
                break;
            case R.layout.item_industry:
                bindIndustry(holder, item, position);
                break;
            // The footer layout needs no data binding.
            case R.layout.item_report_footer:

                break;
        }
    }

    /**
     * Takes effect on the next bind of the hint row; the adapter does not refresh on its own.
     */
    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Read only by bindReportHint, and only on its next bind.
     */
    public void setShowPeriodYear(boolean showPeriodYear) {
        this.showPeriodYear = showPeriodYear;
    }

    /**
     * Read by every chart section during binding. Changing it does not refresh rows that are
     * already shown.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }
}
