/*
 * Binds each row of a scrollable profession report list. convert picks a bind method from the
 * row's layout, which getLayoutId chose from the item's type code, and each bind method casts the
 * generic ReportItem to its own item class to read chart data. Salary, career-change and growth
 * rows become MPAndroidChart line charts, and enterprise and industry rows become pie charts.
 * Distribution, location and related rows fill nested RecyclerViews whose tags or rows open other
 * report screens. The flags set through the setters, and the yearMode toggle, are read during
 * every bind, so they must be set before rows are bound or refreshed. The salary and career series
 * lists follow one layout: indexes 0 to 4 hold real points, the element before last holds a
 * predicted point, and the last element carries the axis maximum.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.ProReportBean;
import com.lorvito.sqtwin.bean.ProReportTplBean;
import com.lorvito.sqtwin.bean.ReportHintBean;
import com.lorvito.sqtwin.bean.ResultBean;
import com.lorvito.sqtwin.ui.homepage.NormalRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.ReportIntroduceActivity;
import com.lorvito.sqtwin.ui.homepage.item.ChartMarkerView;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.item.ResultItem;
import com.lorvito.sqtwin.ui.homepage.item.TplDistributionItem;
import com.lorvito.sqtwin.ui.homepage.item.TemplateSalaryItem;
import com.lorvito.sqtwin.ui.homepage.item.GrowthCycleItem;
import com.lorvito.sqtwin.ui.homepage.item.CareerChangeItem;
import com.lorvito.sqtwin.ui.homepage.item.RelatedProfessionItem;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.NumberUtils;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.LableView1;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.RundConorPB;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;
import com.lorvito.sqtwin.widget.flow.OnTagClickListener;
import com.lorvito.sqtwin.widget.flow.TagAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专业-->专业解读报告--adapter
 */
public class ProfessionReportZyAdapter extends MultiItemRecycleViewAdapter<ReportItem> {
    /**
     * Shared by every distribution row: true shows the per-year view, false the list view. The two
     * toggle buttons in bindProDis flip it and rebind only the tapped row. Other distribution rows
     * pick up the new mode only when they are next bound.
     */
    private boolean yearMode = true;
    /**
     * Cached inner adapter for the per-year distribution list. bindMajorDistribution rebuilds it
     * only when the row's list is a different object, so its convert keeps the maximum and colour
     * map captured when it was created.
     */
    private CommonRecycleViewAdapter<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean> distributionAdapter;
    /**
     * Series colours in fixed order: index 0 this major, 1 the public comparison, 2 the national
     * comparison. Both line charts and their legend rows index into it, and its size of three
     * drives the legend loops.
     */
    private final ArrayList<Integer> colorList = new ArrayList<>();
    /**
     * Slice colours for both pie charts, fetched from the host activity once in the constructor.
     */
    private final int[] enterpriseColors;
    /**
     * Text shown in brackets on the interpretation row, only while showPeriodYear is true.
     */
    private String periodYear;
    private boolean showPeriodYear;
    /**
     * When true, every chart row shows its no-data text and skips chart binding. The flag is read
     * at bind time, so set it before the list is refreshed.
     */
    private boolean noData;


    /**
     * The context must be a ProfessionReportActivity, because it is cast to one to fetch the
     * enterprise colours; any other context fails with ClassCastException. The inherited context
     * field is then used for resources, inflating and starting activities throughout the adapter.
     */
    public ProfessionReportZyAdapter(Context context, List<ReportItem> data) {
        super(context, data, new MultiItemTypeSupport<ReportItem>() {
            @Override
            public int getItemViewType(int position, ReportItem reportItem) {
                // For the listed codes the view type equals the item type. Any other code, 8
                // included, falls back to 0, which shows the single-profession header layout.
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
                    case 10:
                        return 10;
                    case 9:
                        return 9;
                    case 11:
                        return 11;
                }
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                // Each view type maps to one layout. convert later switches on this layout id
                // rather than on the type, so a new row kind needs an entry here and a matching
                // case in convert.
                switch (itemType) {
                    case 0:
                        return R.layout.item_report_one_pro;
                    case 1:
                        return R.layout.item_prodis;
                    case 2:
                        return R.layout.item_grocy;
                    case 3:
                        return R.layout.item_pay;
                    case 4:
                        return R.layout.item_changerate;
                    case 5:
                        return R.layout.item_related;
                    case 6:
                        return R.layout.item_enterprise;
                    case 7:
                        return R.layout.item_location_dis;
                    case 10:
                        return R.layout.item_report_footer;
                    case 9:
                        return R.layout.item_industry;
                    case 11:
                        return R.layout.item_report_unscramble;
                }
                return 0;
            }
        });
        // This order fixes which colour each series and legend label gets. The tag lists passed to
        // the chart binders must name the series in the same order: this major, public, national.
        colorList.add(context.getResources().getColor(R.color.thisMajor));
        colorList.add(context.getResources().getColor(R.color.publicMajor));
        colorList.add(context.getResources().getColor(R.color.nationalMajor));
        // The cast runs once here, so a wrong context fails as soon as the adapter is built rather
        // than when a pie row is bound.
        enterpriseColors = ((ProfessionReportActivity) context).getEnterpriseColors();
    }

    /**
     * Parses three maximum-salary strings, treating an empty string as 0, and returns the largest
     * divided by 1000 so it matches the thousands unit of the salary axis. Example: "12000",
     * "8000" and "" give f1=12000, f2=8000 and f3=0, so the maximum is 12000 and the result is 12.
     * A non-empty string that is not a number throws NumberFormatException.
     */
    private float computeSalaryAxisMax(String thisMajorData, String zyAvg, String nationalAvg) {
        float f1, f2, f3;
        if (!thisMajorData.equals("")) {
            f1 = Float.parseFloat(thisMajorData);
        } else {
            f1 = 0;
        }

        if (!zyAvg.equals("")) {
            f2 = Float.parseFloat(zyAvg);
        } else {
            f2 = 0;
        }

        if (!nationalAvg.equals("")) {
            f3 = Float.parseFloat(nationalAvg);
        } else {
            f3 = 0;
        }

        float max = f1 > f2 ? f1 : f2;
        return (max > f3 ? max : f3) / 1000f;
    }

    /**
     * Reads maxYAxis from the last element of each of the three lists. Each non-empty value is
     * scaled by 100 into whole percent, and the largest is returned through NumberUtils.max.
     * Example: "0.35", "" and "0.2" give 35 and 20, so the result is 35. Each list must be
     * non-empty, or get(size - 1) throws.
     */
    private int computeCareerAxisMax(List<ProReportTplBean.DataBeanXX.TplCareerChangeBeanX.TplCareerChangeBean> tplCareerChanges,
                                     List<ProReportTplBean.DataBeanXX.TplCareerChangeBeanX.TplCareerChangeBean> relatedTplCareerChanges,
                                     List<ProReportTplBean.DataBeanXX.TplCareerChangeBeanX.TplCareerChangeBean> nationalTplCareerChanges) {
        ArrayList<Integer> sourceData = new ArrayList<>();
        if (!tplCareerChanges.get(tplCareerChanges.size() - 1).getMaxYAxis().equals("")) {
            // The int cast truncates, so 0.357 becomes 35.7 and then 35, not 36.
            sourceData.add((int) (Float.parseFloat(tplCareerChanges.get(tplCareerChanges.size() - 1).getMaxYAxis()) * 100));
        }
        if (!relatedTplCareerChanges.get(relatedTplCareerChanges.size() - 1).getMaxYAxis().equals("")) {
            sourceData.add((int) (Float.parseFloat(relatedTplCareerChanges.get(relatedTplCareerChanges.size() - 1).getMaxYAxis()) * 100));
        }
        if (!nationalTplCareerChanges.get(nationalTplCareerChanges.size() - 1).getMaxYAxis().equals("")) {
            sourceData.add((int) (Float.parseFloat(nationalTplCareerChanges.get(nationalTplCareerChanges.size() - 1).getMaxYAxis()) * 100));
        }

        return NumberUtils.max(sourceData);
    }

    /**
     * Footer rows only show a fixed note that the data depends on each year's resume sample.
     */
    private void bindFooter(ViewHolderHelper helper) {
        helper.setText(R.id.tv_hint, "此数据只与每年的简历样本相关");
    }




    /**
     * Fills the pie chart and its tag row for enterprise and industry rows. A new TagAdapter is
     * attached on each bind, so tags left on a recycled view are cleared. When beans is null or
     * empty the method stops after the basic chart setup, and the chart shows its no-data text. A
     * selectedIndex of 0 hides the shade overlay and 1 or 2 show it; any other value leaves the
     * visibility the recycled view already had.
     */
    private void bindPieChart(final ViewHolderHelper helper, int selectedIndex,
                              List<ProReportTplBean.DataBeanXX.reportPercent> percentList,
                              ArrayList<ChooseBean1> beans) {
        FlowTagLayout layout = (FlowTagLayout) helper.getView(R.id.tag_flow);
        TagAdapter adapter = new TagAdapter(context);
        layout.setAdapter(adapter);

        switch (selectedIndex) {
            case 0:
                helper.setVisible(R.id.iv_shade, false);//此方法只是用来设置某项隐藏还是显示
                break;
            case 1:
                helper.setVisible(R.id.iv_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.iv_shade, true);
                break;
        }

        PieChart pie1 = (PieChart) helper.getView(R.id.pie_chart);
        pie1.getDescription().setEnabled(false);
        pie1.getLegend().setEnabled(false);
        pie1.setNoDataText("暂无数据");
        pie1.setNoDataTextColor(context.getResources().getColor(R.color.orange));
        if (beans == null || beans.size() == 0) {
            return;
        }

        // Tags are filled only once there is something to show, after the empty check above.
        adapter.onlyAddAll(beans);

        // Hole and transparent-circle radii are percentages of the chart radius. Rotation is
        // disabled, so slices always start at angle 0.
        pie1.setDrawHoleEnabled(true);
        pie1.setHoleColor(Color.WHITE);
        pie1.setTransparentCircleColor(Color.WHITE);
        pie1.setTransparentCircleAlpha(110);
        pie1.setHoleRadius(58f);
        pie1.setTransparentCircleRadius(61f);
        pie1.setExtraOffsets(5f, 10f, 5f, 5f);
        pie1.setDrawCenterText(true);
        pie1.setRotationAngle(0);
        pie1.setRotationEnabled(false);//此方法式用来设置是否禁止扇形图转动
        pie1.setHighlightPerTapEnabled(true);
        pie1.setEntryLabelColor(Color.WHITE);
        pie1.setDrawEntryLabels(true);

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Slices below 10 are drawn at size 10 so they stay visible, while the label keeps the
        // real value. Example: values 4, 60 and 36 give entries 10, 60 and 36 labelled "4%", "60%"
        // and "36%", so the small slice is drawn larger relative to the others. Every value must
        // parse as a float.
        for (int i = 0; i < percentList.size(); i++) {
            if (Float.parseFloat(percentList.get(i).getValue()) < 10) {
                entries.add(new PieEntry(10, percentList.get(i).getValue() + "%"));
            } else {
                entries.add((new PieEntry(Float.parseFloat(percentList.get(i).getValue()), percentList.get(i).getValue() + "%")));
            }
        }
        // A null label is used because the legend is disabled above.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(3f);
        // Numeric values are not drawn. The text on each slice is the entry label built above,
        // drawn in white inside the slice.
        dataSet.setDrawValues(false);
        dataSet.setSelectionShift(10f);

        int[] colors = context.getResources().getIntArray(R.array.ColorArray);
        // Slices take enterpriseColors in order, and the colours repeat when there are more slices
        // than colours.
        dataSet.setColors(enterpriseColors);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());


        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLUE);

        // With an empty percent list the built data is not set, so the chart keeps its no-data
        // text.
        if (percentList.size() == 0) {
            return;
        }
        pie1.setData(data);
        pie1.invalidate();

    }

    /**
     * Draws the three-series salary line chart. When beanX is null it only sets the default year
     * labels and a 0 to 15 axis, with no data. Otherwise it rebuilds the legend and sets the Y
     * maximum from the series maxima. For each series it then adds a solid line over x = 0 to 4
     * and a predicted segment from x = 4 to x = 6, with salaries divided by 1000 and shown with a
     * K suffix. Each list needs at least five elements and tags at least three names, or the index
     * reads throw.
     */
    private void bindSalaryChart(ViewHolderHelper helper, ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX beanX,
                                 List<String> tags) {
        LineChart mChart1 = (LineChart) helper.getView(R.id.linchart1);
        YAxis leftAxis = mChart1.getAxisLeft();

        // Without salary data only the label years and the default axis range are set. The legend
        // and any chart content already on the recycled view are not rebuilt here.
        if (beanX == null) {
            LableView1 lableView3 = (LableView1) helper.getView(R.id.lable1);
            lableView3.setDataList(2012, 2021);
            leftAxis.setAxisMaximum(15f);
            leftAxis.setAxisMinimum(0f);
        } else {
            //真实数据
            List<ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX.TplAverageSalaryBean> tplAverageSalary = beanX.getTplAverageSalary();
            List<ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX.TplAverageSalaryBean> relatedTpls = beanX.getRelatedTplAverageSalary();
            List<ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX.TplAverageSalaryBean> nationalTpls = beanX.getNationalTplAverageSalary();

            // 删除所有的标签
            ((LinearLayout) helper.getView(R.id.ll_labels1)).removeAllViews();
            ((LinearLayout) helper.getView(R.id.ll_labels2)).removeAllViews();
            //添加新的标签
            for (int i = 0; i < colorList.size(); i++) {
                // One legend row is inflated per colour, without a parent, and filled with that
                // colour and the matching tag name.
                LinearLayout labelPart = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.label_part, null);
                ImageView ivLabelColor = ButterKnife.findById(labelPart, R.id.iv_label_color);
                ivLabelColor.setBackgroundColor(colorList.get(i));
                TextView tvLabelName = ButterKnife.findById(labelPart, R.id.tv_label_name);
                tvLabelName.setText(tags.get(i));
                // colorList always holds three colours, so i < 3 is true on every pass and every
                // label goes into ll_labels1.
                if (i < 3) {
                    ((LinearLayout) helper.getView(R.id.ll_labels1)).addView(labelPart);
                } else {
                    ((LinearLayout) helper.getView(R.id.ll_labels2)).addView(labelPart);
                }
            }

            //在此恢复mChart1的初始状态
            ChartUtils.resetChart(mChart1);
            mChart1.setHighlightPerTapEnabled(false);
            // Each series' maximum comes from its last element, which carries maxYAxis.
            // ChartUtils.getAxisMax then turns the largest value, in thousands, into the integer
            // axis top.
            float maxValue = computeSalaryAxisMax(tplAverageSalary.get(tplAverageSalary.size() - 1).getMaxYAxis(),
                    relatedTpls.get(relatedTpls.size() - 1).getMaxYAxis(),
                    nationalTpls.get(nationalTpls.size() - 1).getMaxYAxis());
            int maxInt = ChartUtils.getAxisMax(maxValue);
            leftAxis.setAxisMaximum((float) maxInt);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Axis values are already in thousands, so the formatter only groups digits
                    // and appends K. For example, a tick at 15 reads 15K.
                    DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");
                    return mFormat.format(value) + "K";
                }
            });
            // Ticks are 2 apart when the axis top is exactly 10, and 5 apart otherwise. Example: a
            // top of 10 gives ticks 0, 2, 4 and so on up to 10K, and a top of 20 gives 0, 5, 10,
            // 15 and 20K.
            leftAxis.setGranularity(maxInt == 10 ? 2f : 5f);


            XAxis xAxis = mChart1.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // X values are point positions, 0 to 4 for real data and 6 for the predicted point, so
            // the axis starts at 0 and hides its own labels. The years are shown by LableView1
            // instead.
            xAxis.setAxisMinimum(0f);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);

            LableView1 lableView2 = (LableView1) helper.getView(R.id.lable1);
            // Year labels run from the first element's year to the year of the element before
            // last, which is the predicted point. getYear must hold an integer string, or parseInt
            // throws.
            lableView2.setDataList(Integer.parseInt(tplAverageSalary.get(0).getYear()), Integer.parseInt(tplAverageSalary.get(tplAverageSalary.size() - 2).getYear()));

            mChart1.getDescription().setEnabled(false);
            mChart1.getAxisRight().setEnabled(false);
            mChart1.getLegend().setEnabled(false);
            //轴线设置完成，数据部分

            //设置图表数据
            LineData data = new LineData();

            ArrayList<Entry> entries2 = new ArrayList<>();
            // National series first: real points at x = 0 to 4, each salary divided by 1000. Empty
            // or "-" values are skipped, so a missing year is a gap in the line rather than a
            // zero. Example: "9500" becomes a point at 9.5.
            for (int i = 0; i < 5; i++) {
                if (!nationalTpls.get(i).getAverageSalary().equals("") && !nationalTpls.get(i).getAverageSalary().equals("-")) {
                    entries2.add(new Entry(i, Float.parseFloat(nationalTpls.get(i).getAverageSalary()) / 1000f));
                }
            }
            // A data set is added only if it has points, so an all-missing series adds no empty
            // line.
            if (entries2.size() != 0) {
                LineDataSet set2 = new LineDataSet(entries2, null);
                ChartUtils.setRealLineStyle(set2, colorList.get(2));//国家行业的线
                data.addDataSet(set2);
            }

            //预测数据
            ArrayList<Entry> exatEntries2 = new ArrayList<>();
            // The predicted segment joins the last real point at x = 4 to the element before last
            // at x = 6, leaving x = 5 empty. It uses the same colour in the prediction line style.
            // If only one end is present, the set holds a single point.
            if (!nationalTpls.get(4).getAverageSalary().equals("") && !nationalTpls.get(4).getAverageSalary().equals("-")) {
                exatEntries2.add(new Entry(4, Float.parseFloat(nationalTpls.get(4).getAverageSalary()) / 1000f));
            }

            if (!nationalTpls.get(nationalTpls.size() - 2).getAverageSalary().equals("") && !nationalTpls.get(nationalTpls.size() - 2).getAverageSalary().equals("-")) {
                exatEntries2.add(new Entry(6, Float.parseFloat(nationalTpls.get(nationalTpls.size() - 2).getAverageSalary()) / 1000f));
            }
            if (exatEntries2.size() != 0) {
                LineDataSet nextSet2 = new LineDataSet(exatEntries2, null);
                ChartUtils.setPredictLineStyle(nextSet2, colorList.get(2));
                data.addDataSet(nextSet2);
            }

            //真实数据
            ArrayList<Entry> entries3 = new ArrayList<>();
            // Related series, built the same way as the national one but in the public colour.
            for (int i = 0; i < 5; i++) {
                if (!relatedTpls.get(i).getAverageSalary().equals("") && !relatedTpls.get(i).getAverageSalary().equals("-")) {
                    entries3.add(new Entry(i, Float.parseFloat(relatedTpls.get(i).getAverageSalary()) / 1000f));
                }
            }

            if (entries3.size() != 0) {
                LineDataSet set3 = new LineDataSet(entries3, null);
                ChartUtils.setRealLineStyle(set3, colorList.get(1));//相关的线
                data.addDataSet(set3);
            }


            //预测数据
            ArrayList<Entry> exatEntries3 = new ArrayList<>();
            if (!relatedTpls.get(4).getAverageSalary().equals("") && !relatedTpls.get(4).getAverageSalary().equals("-")) {
                exatEntries3.add(new Entry(4, Float.parseFloat(relatedTpls.get(4).getAverageSalary()) / 1000f));
            }

            if (!relatedTpls.get(relatedTpls.size() - 2).getAverageSalary().equals("") && !relatedTpls.get(relatedTpls.size() - 2).getAverageSalary().equals("-")) {
                exatEntries3.add(new Entry(6, Float.parseFloat(relatedTpls.get(relatedTpls.size() - 2).getAverageSalary()) / 1000f));
            }
            if (exatEntries3.size() != 0) {
                LineDataSet nextSet3 = new LineDataSet(exatEntries3, null);
                ChartUtils.setPredictLineStyle(nextSet3, colorList.get(1));
                data.addDataSet(nextSet3);
            }


            //真实数据
            ArrayList<Entry> entries1 = new ArrayList<>();
            // This major's series is added last, after both comparison series.
            for (int i = 0; i < 5; i++) {
                if (!tplAverageSalary.get(i).getAverageSalary().equals("") && !tplAverageSalary.get(i).getAverageSalary().equals("-")) {
                    entries1.add(new Entry(i, Float.parseFloat(tplAverageSalary.get(i).getAverageSalary()) / 1000f));
                }
            }
            if (entries1.size() != 0) {
                LineDataSet realSet1 = new LineDataSet(entries1, null);
                ChartUtils.setRealLineStyle(realSet1, colorList.get(0));
                data.addDataSet(realSet1);
            }


            //预测数据
            ArrayList<Entry> exatEntries1 = new ArrayList<>();
            // This major's prediction runs from its x = 4 value to its element before last at x =
            // 6, like the comparison series.
            if (!tplAverageSalary.get(4).getAverageSalary().equals("") && !tplAverageSalary.get(4).getAverageSalary().equals("-")) {
                exatEntries1.add(new Entry(4, Float.parseFloat(tplAverageSalary.get(4).getAverageSalary()) / 1000f));
            }
            if (!tplAverageSalary.get(tplAverageSalary.size() - 2).getAverageSalary().equals("") && !tplAverageSalary.get(tplAverageSalary.size() - 2).getAverageSalary().equals("-")) {
                exatEntries1.add(new Entry(6, Float.parseFloat(tplAverageSalary.get(tplAverageSalary.size() - 2).getAverageSalary()) / 1000f));
            }
            if (exatEntries1.size() != 0) {
                LineDataSet nextSet1 = new LineDataSet(exatEntries1, null);
                ChartUtils.setPredictLineStyle(nextSet1, colorList.get(0));
                data.addDataSet(nextSet1);
            }

            // Data is set only when this major has at least one real or predicted point. If only
            // the comparison series have points, the chart receives no new data.
            if (entries1.size() != 0 || exatEntries1.size() != 0) {
                mChart1.setData(data);
                mChart1.invalidate();
            }
        }
    }

    /**
     * Draws the career-change chart with the same point layout as the salary chart. Here the rates
     * are fractions, scaled by 100, truncated to whole percent and shown with a % suffix. Nothing
     * is drawn when beanX is null. The related series is added before the national one, the
     * reverse of the salary chart, and this major again comes last.
     */
    private void bindCareerChart(ViewHolderHelper helper, ProReportTplBean.DataBeanXX.TplCareerChangeBeanX beanX, List<String> tags) {
        if (beanX != null) {
            //真实数据
            List<ProReportTplBean.DataBeanXX.TplCareerChangeBeanX.TplCareerChangeBean> tplCareerChanges = beanX.getTplCareerChange();
            List<ProReportTplBean.DataBeanXX.TplCareerChangeBeanX.TplCareerChangeBean> relatedTplCareerChanges = beanX.getRelatedTplCareerChange();
            List<ProReportTplBean.DataBeanXX.TplCareerChangeBeanX.TplCareerChangeBean> nationalTplCareerChanges = beanX.getNationalTplCareerChange();

            LineChart mChart = (LineChart) helper.getView(R.id.linchart1);
            LableView1 lableView = (LableView1) helper.getView(R.id.lable1);
            // As in the salary chart, the years span the first element to the element before last,
            // and both must be integer strings.
            lableView.setDataList(Integer.parseInt(tplCareerChanges.get(0).getYear()), Integer.parseInt(tplCareerChanges.get(tplCareerChanges.size() - 2).getYear()));
            // 删除所有的标签
            ((LinearLayout) helper.getView(R.id.ll_labels1)).removeAllViews();
            ((LinearLayout) helper.getView(R.id.ll_labels2)).removeAllViews();
            //添加新的标签
            for (int i = 0; i < colorList.size(); i++) {
                LinearLayout labelPart = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.label_part, null);
                ImageView ivLabelColor = ButterKnife.findById(labelPart, R.id.iv_label_color);
                ivLabelColor.setBackgroundColor(colorList.get(i));
                TextView tvLabelName = ButterKnife.findById(labelPart, R.id.tv_label_name);
                tvLabelName.setText(tags.get(i));
                if (i < 3) {
                    ((LinearLayout) helper.getView(R.id.ll_labels1)).addView(labelPart);
                } else {
                    ((LinearLayout) helper.getView(R.id.ll_labels2)).addView(labelPart);
                }
            }

            //在此恢复mChart的初始状态
            mChart.setHighlightPerTapEnabled(false);
            ChartUtils.resetChart(mChart);
            YAxis leftAxis = mChart.getAxisLeft();
            // The axis top is in whole percent, for example a maxYAxis of "0.35" gives 35 before
            // ChartUtils.getAxisMax rounds it. Unlike the salary chart, no granularity is set
            // here.
            int maxValue = computeCareerAxisMax(tplCareerChanges, relatedTplCareerChanges, nationalTplCareerChanges);
            int maxInt = ChartUtils.getAxisMax(maxValue);
            leftAxis.setAxisMaximum((float) maxInt);
            leftAxis.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            leftAxis.setDrawAxisLine(false);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");
                    // Values are already percentages, so the formatter only appends %. For
                    // example, a tick at 20 reads 20%.
                    return mFormat.format(value) + "%";
                }
            });

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);


            //设置图表数据
            LineData data = new LineData();

            //真实数据
            ArrayList<Entry> entries2 = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!relatedTplCareerChanges.get(i).getRate().equals("") && !relatedTplCareerChanges.get(i).getRate().equals("-")) {
                    // Example: a rate of "0.127" becomes 12.7, and the int cast truncates it to a
                    // point at 12.
                    entries2.add(new Entry(i, (int) (Float.parseFloat(relatedTplCareerChanges.get(i).getRate()) * 100)));
                }
            }
            if (entries2.size() != 0) {
                LineDataSet set2 = new LineDataSet(entries2, null);
                ChartUtils.setRealLineStyle(set2, colorList.get(1));//相关的线
                data.addDataSet(set2);
            }


            //预测数据
            ArrayList<Entry> exatEntries2 = new ArrayList<>();
            // The predicted related segment goes from x = 4 to x = 6, using the element before
            // last. Empty and "-" rates are left out.
            if (!relatedTplCareerChanges.get(4).getRate().equals("") && !relatedTplCareerChanges.get(4).getRate().equals("-")) {
                exatEntries2.add(new Entry(4, (int) (Float.parseFloat(relatedTplCareerChanges.get(4).getRate()) * 100)));
            }

            if (!relatedTplCareerChanges.get(relatedTplCareerChanges.size() - 2).getRate().equals("") && !relatedTplCareerChanges.get(relatedTplCareerChanges.size() - 2).getRate().equals("-")) {
                exatEntries2.add(new Entry(6, (int) (Float.parseFloat(relatedTplCareerChanges.get(relatedTplCareerChanges.size() - 2).getRate()) * 100)));
            }
            if (exatEntries2.size() != 0) {
                LineDataSet nextSet2 = new LineDataSet(exatEntries2, null);
                ChartUtils.setPredictLineStyle(nextSet2, colorList.get(1));
                data.addDataSet(nextSet2);
            }

            //真实数据
            ArrayList<Entry> entries3 = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!nationalTplCareerChanges.get(i).getRate().equals("") && !nationalTplCareerChanges.get(i).getRate().equals("-")) {
                    entries3.add(new Entry(i, (int) (Float.parseFloat(nationalTplCareerChanges.get(i).getRate()) * 100)));
                }
            }
            if (entries3.size() != 0) {
                LineDataSet set3 = new LineDataSet(entries3, null);
                ChartUtils.setRealLineStyle(set3, colorList.get(2));//国家行业的线
                data.addDataSet(set3);
            }


            //预测数据
            ArrayList<Entry> exatEntries3 = new ArrayList<>();
            // National prediction, built the same way from the national list's x = 4 value and its
            // element before last.
            if (!nationalTplCareerChanges.get(4).getRate().equals("") && !nationalTplCareerChanges.get(4).getRate().equals("-")) {
                exatEntries3.add(new Entry(4, (int) (Float.parseFloat(nationalTplCareerChanges.get(4).getRate()) * 100)));
            }

            if (!nationalTplCareerChanges.get(nationalTplCareerChanges.size() - 2).getRate().equals("") && !nationalTplCareerChanges.get(nationalTplCareerChanges.size() - 2).getRate().equals("-")) {
                exatEntries3.add(new Entry(6, (int) (Float.parseFloat(nationalTplCareerChanges.get(nationalTplCareerChanges.size() - 2).getRate()) * 100)));
            }
            if (exatEntries3.size() != 0) {
                LineDataSet nextSet3 = new LineDataSet(exatEntries3, null);
                ChartUtils.setPredictLineStyle(nextSet3, colorList.get(2));
                data.addDataSet(nextSet3);
            }

            //真实数据
            ArrayList<Entry> entries1 = new ArrayList<>();
            // This major's real rates go in last. Missing years leave gaps, the same as for the
            // comparison series.
            for (int i = 0; i < 5; i++) {
                if (!tplCareerChanges.get(i).getRate().equals("") && !tplCareerChanges.get(i).getRate().equals("-")) {
                    entries1.add(new Entry(i, (int) (Float.parseFloat(tplCareerChanges.get(i).getRate()) * 100)));
                }
            }
            if (entries1.size() != 0) {
                LineDataSet realSet1 = new LineDataSet(entries1, null);
                ChartUtils.setRealLineStyle(realSet1, colorList.get(0));
                data.addDataSet(realSet1);
            }

            //预测数据
            ArrayList<Entry> exatEntries1 = new ArrayList<>();
            if (!tplCareerChanges.get(4).getRate().equals("") && !tplCareerChanges.get(4).getRate().equals("-")) {
                exatEntries1.add(new Entry(4, (int) (Float.parseFloat(tplCareerChanges.get(4).getRate()) * 100)));
            }

            if (!tplCareerChanges.get(tplCareerChanges.size() - 2).getRate().equals("") && !tplCareerChanges.get(tplCareerChanges.size() - 2).getRate().equals("-")) {
                exatEntries1.add(new Entry(6, (int) (Float.parseFloat(tplCareerChanges.get(tplCareerChanges.size() - 2).getRate()) * 100)));
            }
            if (exatEntries1.size() != 0) {
                LineDataSet nextSet1 = new LineDataSet(exatEntries1, null);
                ChartUtils.setPredictLineStyle(nextSet1, colorList.get(0));
                data.addDataSet(nextSet1);
            }

            // As with salary, the chart gets data only when this major has a real or predicted
            // point.
            if (entries1.size() != 0 || exatEntries1.size() != 0) {
                mChart.setData(data);
                mChart.invalidate();
            }
        }

    }

    /**
     * Draws the growth-cycle chart from the first three elements of data, each a stage with a
     * duration X in months and a salary Y. Points sit at months / 12 on a year axis and at salary
     * / 1000 on a K axis, and a marker view receives the non-empty month values. Nothing happens
     * when data is null. The list needs at least three elements, and its last element carries
     * maxYAxis for the Y axis.
     */
    private void bindGrowthChart(ViewHolderHelper helper, List<ProReportTplBean.DataBeanXX.TplGrowthCycleBean> data) {

        if (data != null) {
            LineChart mChart = (LineChart) helper.getView(R.id.chart1);
            ArrayList<Integer> numberList = new ArrayList<>();
            // Month counts for the marker view. Empty X values are left out, so the list can be
            // shorter than three and its indexes then no longer line up with the stages.
            if (!data.get(0).getX().equals("")) {
                numberList.add(Integer.parseInt(data.get(0).getX()));//初级
            }
            if (!data.get(1).getX().equals("")) {
                numberList.add(Integer.parseInt(data.get(1).getX()));//初级-中级
            }
            if (!data.get(2).getX().equals("")) {
                numberList.add(Integer.parseInt(data.get(2).getX()));//中级-高级
            }

            ChartMarkerView markerView = new ChartMarkerView(context, R.layout.custom_marker_view, numberList);
            markerView.setChartView(mChart); // For bounds control
            mChart.setMarker(markerView); // Set the marker to the chart

            ChartUtils.resetChart(mChart);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            //设置最大值和最小值及其显示
            int maxValue = computeGrowthAxisMax(data);
            // The X maximum is whole years plus one. Example: 30 months give 30 / 12 = 2 in
            // integer division, 2.5 after adding 0.5, 2 after the cast, and a maximum of 3. A zero
            // maximum also uses 3.
            if (maxValue == 0) {
                xAxis.setAxisMaximum(3f);
            } else {
                xAxis.setAxisMaximum((float) ((int) (maxValue / 12 + 0.5) + 1));
            }
            xAxis.setAxisMinimum(0f);
            xAxis.setLabelCount(3);
            // X values are fractional years, and the pattern rounds them to whole numbers before
            // appending the year suffix.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return new DecimalFormat("#####0").format(value) + "年";//个性化X轴标签
                }
            });

            ArrayList<Entry> yVals1 = new ArrayList<>();
            // A stage is plotted only when its Y is present; its X is then parsed without an empty
            // check, so a stage with a Y but an empty X throws NumberFormatException. Example: X
            // "18" and Y "6500" give a point at 1.5 years and 6.5K. The third Entry argument
            // stores the stage name as entry data.
            if (!data.get(0).getY().equals("") && !data.get(0).getY().equals("-")) {
                yVals1.add(new Entry(Float.parseFloat(data.get(0).getX()) / 12, Float.parseFloat(data.get(0).getY()) / 1000, "初级"));//初级
            }
            if (!data.get(1).getY().equals("") && !data.get(1).getY().equals("-")) {
                yVals1.add(new Entry(Float.parseFloat(data.get(1).getX()) / 12, Float.parseFloat(data.get(1).getY()) / 1000, "初级-中级"));//初级-中级
            }
            if (!data.get(2).getY().equals("") && !data.get(2).getY().equals("-")) {
                yVals1.add(new Entry(Float.parseFloat(data.get(2).getX()) / 12, Float.parseFloat(data.get(2).getY()) / 1000, "中级-高级"));//中级-高级
            }

            int mark = 0;
            // The Y axis and data are set only when at least one stage has a salary. Otherwise the
            // chart keeps just the reset state and the X axis settings.
            if (yVals1.size() != 0) {
                YAxis leftAxis = mChart.getAxisLeft();
                leftAxis.setDrawAxisLine(false);
                leftAxis.setGridColor(context.getResources().getColor(R.color.app_unfocus));

                // The axis top comes from the last element's maxYAxis divided by 1000 and rounded
                // by ChartUtils.getAxisMax. There are five labels either way, 2 apart when the top
                // is 10 and 5 apart otherwise.
                mark = ChartUtils.getAxisMax(Float.parseFloat(data.get(data.size() - 1).getMaxYAxis()) / 1000);
                leftAxis.setAxisMaximum((float) mark);
                leftAxis.setAxisMinimum(0f);
                if(mark==10){
                    leftAxis.setLabelCount(5);
                    leftAxis.setGranularity(2f);
                }else{
                    leftAxis.setLabelCount(5);
                    leftAxis.setGranularity(5f);
                }
                leftAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        DecimalFormat mFormat = new DecimalFormat("###,###,#####0");
                        return mFormat.format(value) + "K";
                    }
                });

                LineDataSet set1;
                set1 = new LineDataSet(yVals1, null);
                set1.setColor(context.getResources().getColor(R.color.app_focus));
                set1.setCircleColor(context.getResources().getColor(R.color.app_focus));
                set1.setLineWidth(1f);
                set1.setCircleRadius(4.5f);

                set1.setCircleHoleRadius(3.5f);
                set1.setDrawValues(false);
                // The area under the line is filled in the main colour at alpha 50 out of 255, so
                // the grid stays visible through it.
                set1.setDrawFilled(true);
                set1.setFillAlpha(50);
                set1.setFillColor(context.getResources().getColor(R.color.main_color));

                LineData data1 = new LineData(set1);
                data1.setDrawValues(false);
                mChart.setData(data1);
                mChart.invalidate();

            }

        }
    }

    /**
     * Binds the per-year view of a distribution row: year tags in the flow layout, and a vertical
     * list with one bar per data item scaled against maxYAxisValue. An empty list shows the
     * no-data text and returns before the tags or the list are set, and a null list binds nothing.
     * Tapping a tag opens the public major report for that tag's major id and majSchReBean's year,
     * with flags "3" when typeId is 0 or 1 and "2" otherwise.
     */
    private void bindMajorDistribution(ViewHolderHelper helper, List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean> dataList,
                                       ArrayList<ChooseBean1> beans, int maxYAxisValue, TagAdapter tagAdapter, HashMap<Integer, Integer> idToColor, MajSchReToProReBean majSchReBean, Integer typeId) {
        if (dataList != null) {
            if (dataList.size() == 0) {
                helper.setVisible(R.id.tv_nulldata, true);
                return;
            }
            // The listener indexes beans by tag position, so the tags must come from this same
            // beans list in the same order.
            tagAdapter.clearAndAddAll(beans);
            ((FlowTagLayout) helper.getView(R.id.tag_flow)).setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    MajorCollectInfo miFo = new MajorCollectInfo();
                    miFo.setGid(LoginCache.getUser().getGid());
                    miFo.setMajor_id(beans.get(position).getId());
                    miFo.setYear(majSchReBean.getYear());
                    Intent intent = new Intent(context, MajorReportPubZyActivity.class);//跳转到专业公示
                    intent.putExtra("to_majrepub", miFo);
                    if (typeId == 0 || typeId == 1) {
                        intent.putExtra("flags", "3");
                    } else {
                        intent.putExtra("flags", "2");
                    }
                    context.startActivity(intent);
                }
            });

            // A new inner adapter is built only when none exists or the row's list is a different
            // object. Reusing it keeps the maxYAxisValue and idToColor captured when it was first
            // created.
            if (distributionAdapter == null || distributionAdapter.getData() != dataList) {
                // Each bar takes its colour from idToColor, keyed by the item's major id parsed as
                // an int. Its progress is raised to at least 1% of the maximum so small counts
                // stay visible. Example: a maximum of 200 and a count of "1" give 1 < 2, so the
                // bar shows 2 while the text still reads 1.
                distributionAdapter = new CommonRecycleViewAdapter<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean>(context, R.layout.item_all_year, dataList) {
                    @Override
                    public void convert(ViewHolderHelper helper, ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean item, int position) {

                        ((RundConorPB) helper.getView(R.id.progress1)).setMax(maxYAxisValue);

                        ((RundConorPB) helper.getView(R.id.progress1)).setProgressColor(idToColor.get(Integer.parseInt(item.getMajorId())));
                        ((RundConorPB) helper.getView(R.id.progress1)).setProgress(
                                (Float.parseFloat(item.getCount()) > maxYAxisValue * 0.01) ? Float.parseFloat(item.getCount()) : (float) (maxYAxisValue * 0.01));

                        ((TextView) helper.getView(R.id.tv1)).setText(item.getCount() + "个");
                    }
                };
            }
            ((RecyclerView) helper.getView(R.id.prodis_recy)).setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) helper.getView(R.id.prodis_recy)).setAdapter(distributionAdapter);
        }
    }

    /**
     * Binds the list view of a distribution row. It fills the chart tags, with the same tap
     * behaviour as the per-year view plus logging, and a non-scrolling vertical list backed by
     * ProDisAdapter with the colour map and total. A null list binds nothing, so the row keeps the
     * empty TagAdapter that bindProDis attached.
     */
    private void bindDistributionList(ViewHolderHelper helper, List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBeanX> dataList,
                                      HashMap<Integer, Integer> idToColor, ArrayList<ChooseBean1> beans,
                                      MajSchReToProReBean majSchReBean, int total, Integer typeId, TagAdapter adapter) {
        if (dataList != null) {
            adapter.clearAndAddAll(beans);
            ((FlowTagLayout) helper.getView(R.id.tag_flow)).setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    MajorCollectInfo miFo = new MajorCollectInfo();
                    miFo.setGid(LoginCache.getUser().getGid());
                    miFo.setMajor_id(beans.get(position).getId());
                    miFo.setYear(majSchReBean.getYear());
                    Intent intent = new Intent(context, MajorReportPubZyActivity.class);//跳转到专业公示
                    intent.putExtra("to_majrepub", miFo);
                    // Same flag rule as the per-year view: types 0 and 1 send "3", every other
                    // type sends "2".
                    if (typeId == 0 || typeId == 1) {
                        intent.putExtra("flags", "3");
                    } else {
                        intent.putExtra("flags", "2");
                    }
                    AppLogger.info(miFo.toString() + "                    " + beans.get(position).getName());
                    context.startActivity(intent);
                    AppLogger.debug("传递的参水" + miFo.toString());
                    AppLogger.debug("传递的参水" + intent.getFlags());
                }
            });

            ((RecyclerView) helper.getView(R.id.prodis_recy)).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                //禁止列表自身纵向滚动
                @Override
                public boolean canScrollVertically() {
                    // The inner list never scrolls on its own, so vertical drags go to the outer
                    // report list.
                    return false;
                }
            });
            ((RecyclerView) helper.getView(R.id.prodis_recy)).setAdapter(new ProDisAdapter(context, idToColor, dataList, total));
        }

    }

    /**
     * Binds the interpretation row. reportItem must be a HintItem. The bracketed period year shows
     * only when showPeriodYear is true. One area opens a full list of the hint's data items, and
     * another opens a dialog with the hint description.
     */
    private void bindUnscramble(ViewHolderHelper helper, ReportItem reportItem,  int position) {
        final ReportHintBean hint = ((HintItem) reportItem).getHint();
        if (showPeriodYear) {
            helper.setText(R.id.tv_peroid_year, "(" + periodYear + ")");
        } else {
            helper.setVisible(R.id.tv_peroid_year, false);
        }
        helper.getView(R.id.rl_part).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalRecyclerViewActivity.class);
                // The hint data goes out as a parcelable list extra through a raw ArrayList cast,
                // so the list must be an ArrayList and its elements must be Parcelable.
                intent.putParcelableArrayListExtra("data", (ArrayList) hint.getData());
                intent.putExtra("tag", 1);
                context.startActivity(intent);

            }
        });

        helper.getView(R.id.rl_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog dialog = new NormalDialog(context, R.layout.dialog_layout, true);
                // The sample number is added on its own line only when it is not empty. Otherwise
                // the message is the description alone.
                dialog.setMessage(hint.getDes() + (TextUtils.isEmpty(hint.getSampleNum()) ? "" : "\n" + hint.getSampleNum()));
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
     * 成长周期最大值（目前以月为单位）
     */
    private int computeGrowthAxisMax(List<ProReportTplBean.DataBeanXX.TplGrowthCycleBean> tplGrowthCycleBeans) {
        // Collects the non-empty X values of every element except the last, which holds maxYAxis
        // rather than a stage, and returns their largest through NumberUtils.max. Example: "12",
        // "30" and "" give the list 12 and 30, so the result is 30.
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < tplGrowthCycleBeans.size() - 1; i++) {
            if (!tplGrowthCycleBeans.get(i).getX().equals("")) {
                list.add(Integer.parseInt(tplGrowthCycleBeans.get(i).getX()));
            }
        }
        return NumberUtils.max(list);
    }

    /**
     * Industry rows reuse the pie binder with the second set of percents and tags. When noData is
     * set, only the no-data text shows and the chart is not touched.
     */
    private void bindIndustry(ViewHolderHelper helper, ReportItem reportItem,  int position) {
        int index = ((MajorReportItem) reportItem).getPosition();
        List<ProReportTplBean.DataBeanXX.reportPercent> percentList = ((MajorReportItem) reportItem).getTplSecondPercents();
        ArrayList<ChooseBean1> beanItems = ((MajorReportItem) reportItem).getSecondChooseItems();
        helper.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindPieChart(helper, index, percentList, beanItems);
        }
    }

    /**
     * Binds the location list. The shade overlay follows the selected index, and when there is
     * data and noData is false, a vertical list is filled by LocationProAdapter. The first entry's
     * value is passed as the scale maximum, so the bars are measured against the first entry.
     */
    private void bindLocation(ViewHolderHelper helper, ReportItem reportItem, int position) {
        List<ProReportTplBean.DataBeanXX.reportPercent> dataItems = ((MajorReportItem) reportItem).getTplExtraPercents();
        int index = ((MajorReportItem) reportItem).getPosition();
        switch (index) {
            case 0:
                helper.setVisible(R.id.iv_shade, false);//此方法只是用来设置某项隐藏还是显示
                // Only index 0 clears tv_null here. For indexes 1 and 2 it stays as the recycled
                // view had it until the empty check below.
                helper.setVisible(R.id.tv_null, false);
                break;
            case 1:
                helper.setVisible(R.id.iv_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.iv_shade, true);
                break;
        }
        helper.setVisible(R.id.tv_nulldata1, noData);
        if (dataItems == null || dataItems.size() == 0) {
            // With no entries, tv_null shows only for index 0. For indexes 1 and 2 the shade
            // overlay is shown instead.
            helper.setVisible(R.id.tv_null, index == 0);
            return;
        }

        // This parse runs before the noData check, so the first value must be numeric even when
        // noData is set.
        float maxYAxis = Float.parseFloat(dataItems.get(0).getValue());
        if (!noData) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The view tag records that the spacing decoration was already added. Without it,
            // every rebind of a recycled view would stack another decoration and widen the gaps.
            if (recyclerView.getTag(R.id.recycle_view) == null) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(10));
                recyclerView.setTag(R.id.recycle_view, Boolean.TRUE);
            }
            recyclerView.setAdapter(new LocationProAdapter(context, dataItems, maxYAxis));
        }

    }

    /**
     * Same flow as bindIndustry, but with the first set of percents and tags.
     */
    private void bindEnterprise(ViewHolderHelper helper, ReportItem reportItem, int position) {
        int index = ((MajorReportItem) reportItem).getPosition();
        List<ProReportTplBean.DataBeanXX.reportPercent> percentList = ((MajorReportItem) reportItem).getTplPercents();
        ArrayList<ChooseBean1> beanItems = ((MajorReportItem) reportItem).getChooseItems();

        helper.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindPieChart(helper, index, percentList, beanItems);
        }

    }
    /**
     * Lists related professions in a non-scrolling list with divider lines. Tapping one writes its
     * template id into majSchReBean and opens the profession report with flags "0". An empty list
     * shows the no-data text, and a null list only sets the title.
     */
    private void bindRelated(ViewHolderHelper helper, ReportItem reportItem,  int position) {
        final List<ProReportBean.DataBeanX.RelatedBean> dataBeans = ((RelatedProfessionItem) reportItem).getRelatedList();
        final MajSchReToProReBean majSchReBean = ((RelatedProfessionItem) reportItem).getRelatedBean();
        if (dataBeans != null && dataBeans.size() == 0) {
            helper.setVisible(R.id.tv_nulldata, true);
        }
        helper.setText(R.id.tv_title, "相关职业");
        if (dataBeans != null) {
            RelatedAdapter adapter = new RelatedAdapter(context, dataBeans);
            DividerLine dividerLine = new DividerLine();
            dividerLine.setColor(context.getResources().getColor(R.color.app_bottom_colour));
            ((RecyclerView) helper.getView(R.id.recycle_view)).setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The divider is added once per RecyclerView, marked by the view tag, for the same
            // reason as the spacing decoration in bindLocation.
            if (helper.getView(R.id.recycle_view).getTag(R.id.recycle_view) == null) {
                ((RecyclerView) helper.getView(R.id.recycle_view)).addItemDecoration(dividerLine);
                helper.getView(R.id.recycle_view).setTag(R.id.recycle_view, Boolean.TRUE);
            }
            ((RecyclerView) helper.getView(R.id.recycle_view)).setAdapter(adapter);

            adapter.setListener(new RelatedAdapter.OnRelatedClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped profession's template id is set on majSchReBean before the bean
                    // is put into the intent, so the new report opens for that profession.
                    majSchReBean.setTplid(dataBeans.get(position).getTplId());//传参新的职业ID
                    Intent intent = new Intent(context, ProfessionReportActivity.class);
                    intent.putExtra("flags", "0");
                    intent.putExtra("majschre_to_prore", majSchReBean);
                    context.startActivity(intent);//此处跳转到职业报告的主页面
                }
            });
        }
    }

    /**
     * Binds the career-change row: shade by index, then the title, then the summary, which is
     * hidden when it equals "无" and otherwise set as text even when null. The chart is bound only
     * while noData is false.
     */
    private void bindChangeRate(ViewHolderHelper helper, ReportItem reportItem, int position) {
        ProReportTplBean.DataBeanXX.TplCareerChangeBeanX tplCareerChange = ((CareerChangeItem) reportItem).getCareerChange();
        int index = ((CareerChangeItem) reportItem).getIndex();
        List<String> tags = ((CareerChangeItem) reportItem).getTags();
        String sum = ((CareerChangeItem) reportItem).getText();
        switch (index) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);//此方法只是用来设置某项隐藏还是显示
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }
        helper.setText(R.id.tv_title, "转行率");
        if (sum != null && sum.equals("无")) {
            helper.setVisible(R.id.ll_sum, false);
        } else {
            helper.setText(R.id.tv_sum, sum);
        }
        helper.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindCareerChart(helper, tplCareerChange, tags);
        }
    }

    /**
     * Salary rows always hide the summary block. The chart binder runs while noData is false even
     * when the salary bean is null, which gives the default axis and year labels.
     */
    private void bindSalary(ViewHolderHelper helper, ReportItem reportItem, int position) {
        ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX tplAverageSalary = ((TemplateSalaryItem) reportItem).getSalary();
        int index = ((TemplateSalaryItem) reportItem).getSelectedIndex();
        List<String> tags = ((TemplateSalaryItem) reportItem).getLabels();
        helper.setVisible(R.id.ll_sum, false);
        switch (index) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);//此方法只是用来设置某项隐藏还是显示
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }
        helper.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindSalaryChart(helper, tplAverageSalary, tags);
        }
    }

    /**
     * Growth rows also hide the summary. Their chart is skipped when noData is set, and
     * bindGrowthChart skips it when the list is null.
     */
    private void bindGrowth(ViewHolderHelper helper, ReportItem reportItem, int position) {
        List<ProReportTplBean.DataBeanXX.TplGrowthCycleBean> tplGrowthCycle = ((GrowthCycleItem) reportItem).getGrowthCycles();
        int index = ((GrowthCycleItem) reportItem).getIndex();

        helper.setVisible(R.id.ll_sum, false);
        switch (index) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);//此方法只是用来设置某项隐藏还是显示
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }
        helper.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindGrowthChart(helper, tplGrowthCycle);
        }
    }

    /**
     * Binds the major distribution row, which switches between the per-year view and the list view
     * on the shared yearMode flag. It highlights the active toggle button, attaches a new
     * TagAdapter so tags from a recycled view are cleared, and hands off to bindMajorDistribution
     * or bindDistributionList. The toggle buttons flip yearMode and call notifyItemChanged with
     * the bound position, so this method runs again for the row.
     */
    private void bindProDis(final ViewHolderHelper helper, ReportItem reportItem,  final int position) {
        List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBeanX> dataBeanXIList = ((TplDistributionItem) reportItem).getDistributionItems();
        List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean> dataBeanList = ((TplDistributionItem) reportItem).getDataItems();
        HashMap<Integer, Integer> proListColor = ((TplDistributionItem) reportItem).getMajorColorMap();
        HashMap<Integer, Integer> idToColor = ((TplDistributionItem) reportItem).getIdToColor();
        ArrayList<ChooseBean1> beans = ((TplDistributionItem) reportItem).getChartItems();
        ArrayList<ChooseBean1> beans1 = ((TplDistributionItem) reportItem).getYearItems();
        final MajSchReToProReBean majSchReBean = ((TplDistributionItem) reportItem).getMajSchReBean();
        String summary = ((TplDistributionItem) reportItem).getSummary();
        Integer typeId = ((TplDistributionItem) reportItem).getSelectedId();
        int total = ((TplDistributionItem) reportItem).getTotal();
        int maxYAxisValue = ((TplDistributionItem) reportItem).getMaxYAxisValue();
        int selectedIndex = ((TplDistributionItem) reportItem).getSelectedIndex();
        String year = ((TplDistributionItem) reportItem).getYear();
        // 0 hides the shade overlay and 1 or 2 show it; any other index leaves the recycled view's
        // visibility unchanged.
        switch (selectedIndex) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }
        helper.setVisible(R.id.tv_nulldata1, noData);

        if (summary != null && summary.equals("无")) {
            helper.setVisible(R.id.ll_sum, false);
        } else {
            helper.setText(R.id.tv_sum, summary);
        }

        // Created on every bind and passed to whichever view is active, which fills it. When
        // noData is set, the tag row stays empty.
        TagAdapter adapter = new TagAdapter(context);
        ((FlowTagLayout) helper.getView(R.id.tag_flow)).setAdapter(adapter);

        if (!noData) {
            // The active toggle gets the blue outline and text, and the other gets gray. The year
            // tag is visible only in per-year mode.
            if (yearMode) {
                helper.setBackgroundRes(R.id.tv_intr, R.drawable.shape_stoken_blue);
                helper.setTextColor(R.id.tv_intr, context.getResources().getColor(R.color.main_blue));

                helper.setBackgroundRes(R.id.tv_intr1, R.drawable.shape_stoken_gray);
                helper.setTextColor(R.id.tv_intr1, context.getResources().getColor(R.color.font_3));

                helper.setVisible(R.id.tv_year_tag, true);
                helper.setText(R.id.tv_year_tag, "年份:" + year);

                bindMajorDistribution(helper, dataBeanList, beans1, maxYAxisValue, adapter, idToColor, majSchReBean, typeId);
            } else {
                helper.setBackgroundRes(R.id.tv_intr1, R.drawable.shape_stoken_blue);
                helper.setTextColor(R.id.tv_intr1, context.getResources().getColor(R.color.main_blue));

                helper.setBackgroundRes(R.id.tv_intr, R.drawable.shape_stoken_gray);
                helper.setTextColor(R.id.tv_intr, context.getResources().getColor(R.color.font_3));

                helper.setVisible(R.id.tv_year_tag, false);

                bindDistributionList(helper, dataBeanXIList, proListColor, beans, majSchReBean, total, typeId, adapter);
            }
        }

        // Tapping the mode that is already active does nothing. Switching modes rebinds only this
        // row with the new value.
        helper.getView(R.id.tv_intr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yearMode) {
                    yearMode = true;
                    notifyItemChanged(position);
                }
            }
        });

        helper.getView(R.id.tv_intr1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearMode) {
                    yearMode = false;
                    notifyItemChanged(position);
                }
            }
        });

        // An empty per-year list shows the no-data text and hides the summary whichever mode is
        // active.
        if (dataBeanList != null && dataBeanList.size() == 0) {
            helper.setVisible(R.id.tv_nulldata, true);
            helper.setVisible(R.id.ll_sum, false);
        }

    }

    /**
     * Binds the profession header: the name, the industry name in brackets when it is present, and
     * the description. The detail button shows only when the description wraps past six lines.
     * That check runs in a posted runnable because a TextView reports its line count only after
     * layout. The button opens the full introduction with tag "2".
     */
    private void bindOneProfession(ViewHolderHelper helper, ReportItem reportItem, int position) {
        final ResultBean result = ((ResultItem) reportItem).getResult();
        helper.setText(R.id.tv_name, result.getName());
        if (!TextUtils.isEmpty(result.getIndustryName())) {
            helper.setText(R.id.tv_title_s, "(" + result.getIndustryName() + ")");
        }
        final TextView tvIntro = (TextView) helper.getView(R.id.tv_major_intro);
        tvIntro.setText(result.getDescription());
        tvIntro.post(new Runnable() {
            @Override
            public void run() {
                helper.setVisible(R.id.tv_detail, tvIntro.getLineCount() > 6);
            }
        });
        helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReportIntroduceActivity.class);
                intent.putExtra("datainfo", result);
                intent.putExtra("tag", "2");
                context.startActivity(intent);
            }
        });


    }

    /**
     * Dispatches on the layout id chosen by getLayoutId. Every layout returned there for a type
     * from getItemViewType has a case here.
     */
    @Override
    public void convert(ViewHolderHelper helper, ReportItem item, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_report_one_pro:
                bindOneProfession(helper, item, position);
                break;
            case R.layout.item_changerate:
                bindChangeRate(helper, item, position);
                break;
            case R.layout.item_pay:
                bindSalary(helper, item, position);
                break;
            case R.layout.item_grocy:
                bindGrowth(helper, item, position);
                break;
            case R.layout.item_prodis:
                bindProDis(helper, item, position);
                break;
            case R.layout.item_related:
                bindRelated(helper, item, position);
                break;
            case R.layout.item_location_dis:
                bindLocation(helper, item, position);
                break;
            case R.layout.item_industry:
                bindIndustry(helper, item, position);
                break;
            case R.layout.item_enterprise:
                bindEnterprise(helper, item, position);
                break;
            case R.layout.item_report_unscramble:
                bindUnscramble(helper, item, position);
                break;
            case R.layout.item_report_footer:
                bindFooter(helper);
                break;
        }

    }

    /**
     * Read by bindUnscramble. This setter does not refresh any rows, so notify the adapter
     * afterwards.
     */
    public void setPeriodYear(String periodYear) {
        this.periodYear = periodYear;
    }

    /**
     * Read by every chart row's bind method. Setting it does not rebind rows that are already
     * visible.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    /**
     * Decides whether bindUnscramble writes the bracketed period year or hides that text. Like the
     * other setters, it does not trigger a refresh.
     */
    public void setShowPeriodYear(boolean showPeriodYear) {
        this.showPeriodYear = showPeriodYear;
    }
}
