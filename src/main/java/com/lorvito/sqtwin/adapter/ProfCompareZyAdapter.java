/*
 * Binds the rows of a profession comparison report in a RecyclerView, choosing a layout from each
 * ReportItem's item type and filling it with template tags, a major distribution, growth cycle,
 * starting salary and career change charts, city and industry rankings, or a hint row. convert
 * dispatches on the view type to a bind method that casts the item to its matching subclass; the
 * chart binders turn string values into MPAndroidChart line data sets, one color per template
 * plus, for salary and career change, a national line. All rows share two pieces of state: the
 * six-entry colors palette, whose indices 0 to 4 belong to templates and 5 to the national series,
 * and the noData flag from setNoData, which makes rows of types 1 to 6 show their empty-data text
 * instead of content. Tag and hint rows open other activities or a dialog through the adapter's
 * context.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.bean.ReportHintBean;
import com.lorvito.sqtwin.ui.MyInfo.chart.AverageSalaryItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.CareerChangeItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.GrowthCycleItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorPublicItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.PositionChartData;
import com.lorvito.sqtwin.ui.MyInfo.chart.ProfessionTplItem;
import com.lorvito.sqtwin.ui.homepage.NormalRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.NumberUtils;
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

/**
 * Rows are kept as ReportItem objects in the base adapter's list; this subclass supplies only the
 * type-to-layout mapping in the constructor and the per-type binding reached from convert.
 */
public class ProfCompareZyAdapter extends MultiItemRecycleViewAdapter<ReportItem> {
    private AdapterCallback callback;

    /**
     * Read by the bind methods for types 1 through 6: when true, tv_nulldata1 is shown and tags,
     * legends, charts and ranking lists are not built. It stays false until setNoData is called.
     */
    private boolean noData;

    public interface AdapterCallback {
    }

    /**
     * Filled in the constructor in a fixed order. Indices 0 to 4 color the five template series
     * and their legend swatches, and index 5 colors the national series, so every lookup here
     * assumes exactly six entries in this order.
     */
    private final ArrayList<Integer> colors = new ArrayList<>();

    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands the base adapter an anonymous MultiItemTypeSupport that maps item types to view types
     * and layouts, then loads the six palette colors from resources, five template colors before
     * the national one.
     */
    public ProfCompareZyAdapter(Context context, List<ReportItem> data) {
        super(context, data, new MultiItemTypeSupport<ReportItem>() {
            @Override
            public int getLayoutId(int itemType) {
                // Types 5 and 6 share item_compare_cityrank because the city and industry rankings
                // use the same nested-list layout and differ only in their data. Unlisted types
                // get 0, which is not a resource id.
                switch (itemType) {
                    case 0:
                        return R.layout.item_procomhead_recy;
                    case 1:
                        return R.layout.item_dis;
                    case 2:
                        return R.layout.item_majorcompay;
                    case 3:
                        return R.layout.item_majorcomprate;
                    case 4:
                        return R.layout.item_suitedrate_compare;
                    case 5:
                        return R.layout.item_compare_cityrank;
                    case 6:
                        return R.layout.item_compare_cityrank;
                    case 11:
                        return R.layout.item_report_unscramble;
                    default:
                        return 0;
                }
            }

            @Override
            public int getItemViewType(int position,
                                       ReportItem reportItem) {
                // The eight supported item types pass through unchanged; any other type is
                // rendered as view type 0, so an unexpected item would be bound as a template-tag
                // row and cast to ProfessionTplItem.
                switch (reportItem.getItemType()) {
                    case 0:
                        return 0;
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
                    case 11:
                        return 11;

                }
                return 0;
            }
        });
        //非国标颜色
        colors.add(context.getResources()
                .getColor(R.color.color5));
        colors.add(context.getResources()
                .getColor(R.color.color10));
        colors.add(context.getResources()
                .getColor(R.color.color15));
        colors.add(context.getResources()
                .getColor(R.color.color20));
        colors.add(context.getResources()
                .getColor(R.color.color25));
        //国标
        colors.add(context.getResources()
                .getColor(R.color.nationalMajor));
    }

    /**
     * Fills the tag_layout flow with the item's template names and opens a profession report for
     * the tapped template. A new ChooseTplAdapter is created on every bind, so a recycled holder
     * does not keep tags from the item it showed before.
     */
    private void bindProfessionTags(ViewHolderHelper holder, ReportItem item, int position) {
        //模版标签数据
        final List<ProfesComparisonBean.DataBean.TplDataBean> tplData =
                ((ProfessionTplItem) item).getTplData();
        ((ProfessionTplItem) item).getCompareInfo();
        ChooseTplAdapter chooseTplAdapter = new ChooseTplAdapter(context);
        ((FlowTagLayout)(holder.getView(R.id.tag_layout))).setAdapter(chooseTplAdapter);
        // With null template data the adapter stays empty, so no tag exists to tap and the click
        // handler's tplData lookup is never reached.
        if (tplData != null) {
            chooseTplAdapter.addTemplates(tplData);
        }

        ((FlowTagLayout)(holder.getView(R.id.tag_layout))).setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent,
                                    View view,
                                    int position) {
                // The tag position indexes tplData directly, which lines up because the adapter
                // received the same list in the same order. tplId arrives as a string and must
                // parse as an int, otherwise Integer.parseInt throws NumberFormatException.
                MajSchReToProReBean majSchReToProReBean = new MajSchReToProReBean();
                majSchReToProReBean.setTplid(Integer.parseInt(tplData.get(position)
                        .getTplId()));
                // The group id comes from the user held by LoginCache, so a logged-in user must be
                // cached before any tag is tapped.
                majSchReToProReBean.setGid(LoginCache.getUser()
                        .getGid());
                // The request year is fixed at 2017 whatever template was tapped.
                majSchReToProReBean.setYear(2017);
                Intent intent = new Intent(context, ProfessionReportActivity.class);
                // Extra keys are plain strings, so they must stay in step with the keys
                // ProfessionReportActivity reads.
                intent.putExtra("flags", "0");
                intent.putExtra("majschre_to_prore", majSchReToProReBean);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds the major distribution row from a PositionChartData item: the title, an optional
     * summary, and, when data is present, the tag flow plus the bar list. A type-1 item of any
     * other class fails the cast with ClassCastException.
     */
    private void bindMajorItem(final ViewHolderHelper holder, ReportItem item, int position) {
        final List<GroupBean> groups = ((PositionChartData) item).getGroups();
        final ArrayList<ChooseBean1> chooseItems = ((PositionChartData) item).getChooseItems();
        final HashMap<Integer, Integer> colorMap = ((PositionChartData) item).getColorMap();
        final int maxYAxis1 = ((PositionChartData) item).getMaxYAxis();
        String desc = ((PositionChartData) item).getDesc();

        holder.setText(R.id.tv_title, "专业分布");
        // A summary of exactly 无 hides the summary block; a null desc goes to the else branch and
        // reaches setText unchanged.
        if (desc != null && desc.equals("无")) {
            holder.setVisible(R.id.ll_sum, false);
        } else {
            holder.setText(R.id.tv_sum, desc);
        }
        // The empty-data text and the content below are mutually exclusive: with noData true,
        // bindMajorTags is skipped entirely.
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            bindMajorTags(holder, groups, chooseItems, colorMap, maxYAxis1);
        }
    }

    /**
     * Runs only with non-null groups; chooseItems feeds the clickable tag flow, while groups,
     * colorMap and maxYAxis1 feed the nested bar list.
     */
    private void bindMajorTags(ViewHolderHelper holder, final List<GroupBean> groups,
                               final ArrayList<ChooseBean1> chooseItems,
                               final HashMap<Integer, Integer> colorMap, int maxYAxis1) {
        if (groups != null) {//有数据时
            // A fresh TagAdapter per bind keeps tags from a recycled row out of this one.
            TagAdapter<ChooseBean1> tagAdapter = new TagAdapter<>(context);
            ((FlowTagLayout)(holder.getView(R.id.tag_flow))).setAdapter(tagAdapter);
            tagAdapter.onlyAddAll(chooseItems);
            ((FlowTagLayout)(holder.getView(R.id.tag_flow))).setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent,
                                        View view,
                                        int position) {
                    // The tap position indexes chooseItems, matching the order handed to the tag
                    // adapter; the major report opens for that entry's id, with year 2017 and
                    // flags "1".
                    Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                    MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                    majorCollectInfo.setMajor_id(chooseItems.get(position)
                            .getId());
                    majorCollectInfo.setYear(2017);
                    intent.putExtra("flags", "1");
                    intent.putExtra("to_majrepub", majorCollectInfo);
                    context.startActivity(intent);
                }
            });
            ((RecyclerView)(holder.getView(R.id.prodis_recy))).setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL,
                    false) {
                // Turning off vertical scrolling stops the nested list from scrolling on its own
                // inside the outer RecyclerView, so a drag scrolls the report as a whole.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

            });
            ((RecyclerView)(holder.getView(R.id.prodis_recy))).setAdapter(new DisAdapter(context,
                    groups,
                    colorMap,
                    maxYAxis1));
        }
    }

    /**
     * Binds the career change rate row from a CareerChangeItem: it hides the intro and summary
     * views, builds a two-row legend, then draws the rate chart. Legend and chart are both skipped
     * when noData is true.
     */
    private void bindCareerChangeItem(ViewHolderHelper holder, ReportItem item, int position) {
        ProfessionComparisonBean.DataBeanX.TplCareerChangeBean career =
                ((CareerChangeItem) item).getCareer();
        final List<GroupBean> groups = ((CareerChangeItem) item).getGroups();
        List<String> labels = ((CareerChangeItem) item).getLabels();
        holder.setText(R.id.tv_title, "转行率");

        holder.setVisible(R.id.tv_intr2, false);
        holder.setVisible(R.id.ll_sum, false);
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            if (groups != null) {
                //图例数据 及颜色
                List<String> groupNames = new ArrayList<>();
                for (int i = 0; i < groups.size(); i++) {
                    groupNames.add(groups.get(i)
                            .getName());
                }
                groupNames.addAll(labels);
                ((LinearLayout)(holder.getView(R.id.ll_labels1))).removeAllViews();
                ((LinearLayout)(holder.getView(R.id.ll_labels2))).removeAllViews();
                // Both legend rows were cleared just above because holders are recycled; without
                // that each rebind would append another copy. The last entry always takes the
                // national color at index 5 and the others take colors.get(j), so groups A, B, C
                // plus one label use indices 0, 1, 2 and 5. The first three entries go into
                // ll_labels1 and the rest into ll_labels2.
                for (int j = 0; j < groupNames.size(); j++) {
                    LinearLayout l = (LinearLayout) LayoutInflater.from(context)
                            .inflate(R.layout.label_part, null);
                    ImageView iv = ButterKnife.findById(l, R.id.iv_label_color);
                    if (j == groupNames.size() - 1) {
                        iv.setBackgroundColor(colors.get(5));
                    } else {
                        iv.setBackgroundColor(colors.get(j));
                    }
                    TextView tv = ButterKnife.findById(l, R.id.tv_label_name);

                    tv.setText(groupNames.get(j));
                    if (j < 3) {
                        ((LinearLayout)(holder.getView(R.id.ll_labels1))).addView(l);
                    } else {
                        ((LinearLayout)(holder.getView(R.id.ll_labels2))).addView(l);
                    }
                }
            }

            // The chart is drawn even when groups is null; only the legend depends on groups.
            bindCareerChangeChart(holder, career, groups, this.colors);
        }
    }

    /**
     * Draws up to five template rate lines plus the national line on linchart2, each split into a
     * solid segment for points 0 to 4 and a tail segment from point 4 to x = 6.
     */
    private void bindCareerChangeChart(ViewHolderHelper holder,
                                       ProfessionComparisonBean.DataBeanX.TplCareerChangeBean bean,
                                       List<GroupBean> groups, ArrayList<Integer> colors) {
        // With a null bean neither the label view nor the chart is configured.
        if (bean != null) {//有数据时
            List<ProfessionComparisonBean.DataBeanX.TplCareerChangeBean.NationalBeanX> tplBean0 =
                    bean.getTpl_0();
            List<ProfessionComparisonBean.DataBeanX.TplCareerChangeBean.NationalBeanX> tplBean1 =
                    bean.getTpl_1();
            List<ProfessionComparisonBean.DataBeanX.TplCareerChangeBean.NationalBeanX> tplBean2 =
                    bean.getTpl_2();
            List<ProfessionComparisonBean.DataBeanX.TplCareerChangeBean.NationalBeanX> tplBean3 =
                    bean.getTpl_3();
            List<ProfessionComparisonBean.DataBeanX.TplCareerChangeBean.NationalBeanX> tplBean4 =
                    bean.getTpl_4();
            // The lable2 call just below reads the year of tpl_0's first and second-to-last
            // elements, so tpl_0 must be non-null with at least two elements whose years parse as
            // ints.
            List<ProfessionComparisonBean.DataBeanX.TplCareerChangeBean.NationalBeanX>
                    nationalBeans =
                    bean.getNational();
            ((LableView1)(holder.getView(R.id.lable2))).setDataList(Integer.parseInt(tplBean0.get(0)
                    .getYear()),
                    Integer.parseInt(tplBean0.get(tplBean0.size() - 2)
                            .getYear()));

            LineChart lineChart = (LineChart)(holder.getView(R.id.linchart2));
            // Runs before the axis settings below, so those settings take precedence over any the
            // shared setup made.
            ChartUtils.initLineChart(lineChart);
            // Tapping the chart does not highlight points.
            lineChart.setHighlightPerTapEnabled(false);
            //x轴
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // X labels are off, so positions 0 to 6 carry no text on the chart itself.
            xAxis.setDrawLabels(false);
            //y轴
            YAxis axisLeft = lineChart.getAxisLeft();
            axisLeft.setGridColor(context.getResources()
                    .getColor(R.color.app_unfocus));
            // maxYAxis is a fraction string; it is scaled by 100 to match the percent values
            // plotted before ChartUtils.toAxisMax derives the maximum, so "0.35" enters as 35.
            axisLeft.setAxisMaximum((float) ChartUtils.toAxisMax(Float.parseFloat(bean.getMaxYAxis()) * 100));
            axisLeft.setDrawAxisLine(false);
            axisLeft.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value,
                                                AxisBase axis) {

                    // Axis values print as whole numbers followed by %, so a label at 30 reads
                    // 30%.
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,#####0");
                    return decimalFormat.format(value) + "%";
                }
            });

            LineData lineData = new LineData();

            // Each call appends that template's segments to lineData in color order 0 to 4 and
            // returns true when it added nothing; the five flags decide whether the chart gets
            // data at all.
            boolean empty0 = addCareerRateSeries(tplBean0, colors.get(0), lineData);
            boolean empty1 = addCareerRateSeries(tplBean1, colors.get(1), lineData);
            boolean empty2 = addCareerRateSeries(tplBean2, colors.get(2), lineData);
            boolean empty3 = addCareerRateSeries(tplBean3, colors.get(3), lineData);
            boolean empty4 = addCareerRateSeries(tplBean4, colors.get(4), lineData);

            // When every template is empty, setData is never called here, so the national line is
            // not drawn and the chart keeps whatever data it already had.
            if (empty0 && empty1 && empty2 && empty3 && empty4) {
            } else {
                // The national series is built like a template series: rate strings that are empty
                // or - are skipped, the rest are multiplied by 100 and truncated to an int, so
                // "0.236" plots 23 at its index. Indices 0 to 4 are read, so the national list
                // needs at least five elements.
                ArrayList<Entry> values1 = new ArrayList<>();//国标
                for (int j = 0; j < 5; j++) {
                    if (!nationalBeans.get(j)
                            .getRate()
                            .equals("") && !nationalBeans.get(j)
                            .getRate()
                            .equals("-")) {
                        values1.add(new Entry(j,
                                (int) (Float.parseFloat(nationalBeans.get(j)
                                        .getRate()) * 100)));
                    }
                }
                if (values1.size() != 0) {
                    LineDataSet lineDataSet =
                            new LineDataSet(values1, null);
                    ChartUtils.styleDataSet(lineDataSet, colors.get(5));
                    lineData.addDataSet(lineDataSet);
                }
                // The tail segment joins point 4 to the beyond-five-years value, placed at x = 6
                // so a gap is left at 5. For the national list that value is the element third
                // from the end, while the template lists in addCareerRateSeries use the second
                // from the end.
                ArrayList<Entry> values2 = new ArrayList<>();
                //第5年
                if (!nationalBeans.get(4)
                        .getRate()
                        .equals("") && !nationalBeans.get(4)
                        .getRate()
                        .equals("-")) {
                    values2.add(new Entry(4,
                            (int) (Float.parseFloat(nationalBeans.get(4)
                                    .getRate()) * 100)));
                }
                //5年以上
                if (!nationalBeans.get(nationalBeans.size() - 3)
                        .getRate()
                        .equals("") && !nationalBeans.get(nationalBeans.size() - 3)
                        .getRate()
                        .equals("-")) {
                    values2.add(new Entry(6,
                            (int) (Float.parseFloat(nationalBeans.get(nationalBeans.size() - 3)
                                    .getRate()) * 100)));
                }
                if (values2.size() != 0) {
                    LineDataSet lineDataSet =
                            new LineDataSet(values2, null);
                    // The tail uses ChartUtils.styleTailDataSet instead of styleDataSet, with the
                    // same national color.
                    ChartUtils.styleTailDataSet(lineDataSet, colors.get(5));
                    lineData.addDataSet(lineDataSet);
                }
                // Template and national segments all reach the chart in this single setData call.
                lineChart.setData(lineData);
            }
        }
    }

    /**
     * Adds one template's rate line as up to two data sets and returns true when it added nothing:
     * the list is null, or all six points read are empty or -. A non-null list needs at least five
     * elements, since indices 0 to 4 are read unchecked. For rates "0.25", "-", "0.5", "", "0.75"
     * and tail "0.5", the main set gets (0,25), (2,50), (4,75), the tail gets (4,75), (6,50), and
     * the result is false.
     */
    private boolean addCareerRateSeries(List<ProfessionComparisonBean.DataBeanX.TplCareerChangeBean.NationalBeanX> nationalBeans,
                                        Integer color, LineData lineData) {
        boolean b = false;

        if (nationalBeans == null) {//当前模版数据为null   不展示
            b = true;
        } else {//有值
            ArrayList<Entry> values1 = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!nationalBeans.get(i)
                        .getRate()
                        .equals("") && !nationalBeans.get(i)
                        .getRate()
                        .equals("-")) {
                    values1.add(new Entry(i,
                            (int) (Float.parseFloat(nationalBeans.get(i)
                                    .getRate()) * 100)));
                }
            }

            if (values1.size() != 0) {
                LineDataSet lineDataSet =
                        new LineDataSet(values1, null);
                ChartUtils.styleDataSet(lineDataSet, color);
                lineData.addDataSet(lineDataSet);
            }
            ArrayList<Entry> values2 = new ArrayList<>();
            //第5年
            if (!nationalBeans.get(4)
                    .getRate()
                    .equals("") && !nationalBeans.get(4)
                    .getRate()
                    .equals("-")) {
                values2.add(new Entry(4,
                        (int) (Float.parseFloat(nationalBeans.get(4)
                                .getRate()) * 100)));
            }
            //5年以上
            if (!nationalBeans.get(nationalBeans.size() - 2)
                    .getRate()
                    .equals("") && !nationalBeans.get(nationalBeans.size() - 2)
                    .getRate()
                    .equals("-")) {
                // The beyond-five-years rate for a template is its second-to-last element, drawn
                // at x = 6.
                values2.add(new Entry(6,
                        (int) (Float.parseFloat(nationalBeans.get(nationalBeans.size() - 2)
                                .getRate()) * 100)));
            }
            if (values2.size() != 0) {
                LineDataSet lineDataSet =
                        new LineDataSet(values2, null);
                ChartUtils.styleTailDataSet(lineDataSet, color);
                lineData.addDataSet(lineDataSet);
            }
            if (values1.size() == 0 && values2.size() == 0) {//数据全是无
                b = true;
            }
        }
        return b;
    }


    /**
     * Binds the average starting salary row from an AverageSalaryItem: it hides the summary,
     * builds the legend, then draws the salary chart, skipping both when noData is true.
     */
    private void bindSalaryItem(ViewHolderHelper holder, ReportItem item, int position) {
        final List<GroupBean> groups = ((AverageSalaryItem) item).getGroups();
        ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean salary =
                ((AverageSalaryItem) item).getSalary();
        List<String> labels = ((AverageSalaryItem) item).getLabels();
        holder.setVisible(R.id.ll_sum, false);
        holder.setText(R.id.tv_title, "平均起薪");
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            if (groups != null) {
                //图例数据 及颜色
                List<String> groupNames = new ArrayList<>();
                for (int i = 0; i < groups.size(); i++) {
                    groupNames.add(groups.get(i)
                            .getName());
                }
                // labels must be non-null whenever groups is non-null, since addAll rejects null.
                groupNames.addAll(labels);
                ((LinearLayout)(holder.getView(R.id.ll_labels1))).removeAllViews();
                ((LinearLayout)(holder.getView(R.id.ll_labels2))).removeAllViews();
                // Same legend rule as the career change row: rows cleared first for recycled
                // holders, the last entry in national color 5, the rest in colors.get(j), and the
                // first three in ll_labels1.
                for (int j = 0; j < groupNames.size(); j++) {
                    LinearLayout l = (LinearLayout) LayoutInflater.from(context)
                            .inflate(R.layout.label_part, null);
                    ImageView iv = ButterKnife.findById(l, R.id.iv_label_color);
                    if (j == groupNames.size() - 1) {
                        iv.setBackgroundColor(colors.get(5));
                    } else {
                        iv.setBackgroundColor(colors.get(j));
                    }
                    TextView tv = ButterKnife.findById(l, R.id.tv_label_name);

                    tv.setText(groupNames.get(j));
                    if (j < 3) {
                        ((LinearLayout)(holder.getView(R.id.ll_labels1))).addView(l);
                    } else {
                        ((LinearLayout)(holder.getView(R.id.ll_labels2))).addView(l);
                    }
                }
            }

            // Drawn whenever noData is false, whether or not groups was null.
            bindSalaryChart(holder, salary, this.colors);
        }
    }

    /**
     * Draws five template salary lines and the national line on linchart2 in thousands, with the Y
     * maximum rounded up to a multiple of 10. Salary strings are divided by 1000, so "8500" plots
     * as 8.5 against axis labels such as 10K.
     */
    private void bindSalaryChart(ViewHolderHelper holder,
                                 ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean bean,
                                 ArrayList<Integer> colors) {
        if (bean != null) {//有数据时
            List<ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean.NationalBean> tplBean0 =
                    bean.getTpl_0();
            List<ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean.NationalBean> tplBean1 =
                    bean.getTpl_1();
            List<ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean.NationalBean> tplBean2 =
                    bean.getTpl_2();
            List<ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean.NationalBean> tplBean3 =
                    bean.getTpl_3();
            List<ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean.NationalBean> tplBean4 =
                    bean.getTpl_4();
            // As in the career chart, the lable2 call just below needs tpl_0 non-null with at
            // least two elements whose years parse as ints.
            List<ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean.NationalBean>
                    nationalBeans =
                    bean.getNational();
            ((LableView1)(holder.getView(R.id.lable2))).setDataList(Integer.parseInt(tplBean0.get(0)
                    .getYear()),
                    Integer.parseInt(tplBean0.get(tplBean0.size() - 2)
                            .getYear()));
            //            折线图
            LineChart lineChart = (LineChart)(holder.getView(R.id.linchart2));
            ChartUtils.initLineChart(lineChart);
            lineChart.setHighlightPerTapEnabled(false);
            //y轴
            YAxis axisLeft = lineChart.getAxisLeft();

            axisLeft.setGridColor(context.getResources()
                    .getColor(R.color.app_unfocus));
            // maxYAxis must be an integer string; integer division by 1000 drops the remainder, so
            // "23500" gives 23.
            int maxInt = Integer.parseInt(bean.getMaxYAxis()) / 1000;
            //            补齐到10的倍数
            for (; ; ) {
                // Counts up to the next multiple of 10: 23 becomes 30, while 20 and 0 stay as they
                // are, and the loop ends within nine steps.
                int i = maxInt % 10;
                if (i == 0) {
                    break;
                } else {
                    maxInt++;
                }
            }
            // The maximum is in thousands, the same unit as the plotted entries.
            axisLeft.setAxisMaximum((float) (maxInt));

            axisLeft.setDrawAxisLine(false);
            axisLeft.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value,
                                                AxisBase axis) {
                    // Labels print the thousand-unit value as a whole number with K, so a label at
                    // 20 reads 20K.
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,#####0");

                    return decimalFormat.format(value) + "K";
                }
            });
            //x轴
            XAxis xAxis = lineChart.getXAxis();

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);

            //线条 数据  添加相应的  包括颜色 线条
            LineData lineData = new LineData();

            // The template flags only decide whether the chart gets data; the national line is
            // added next in every case but appears only if at least one template contributed.
            boolean empty0 = addSalarySeriesAndCheck(tplBean0, colors.get(0), lineData);
            boolean empty1 = addSalarySeriesAndCheck(tplBean1, colors.get(1), lineData);
            boolean empty2 = addSalarySeriesAndCheck(tplBean2, colors.get(2), lineData);
            boolean empty3 = addSalarySeriesAndCheck(tplBean3, colors.get(3), lineData);
            boolean empty4 = addSalarySeriesAndCheck(tplBean4, colors.get(4), lineData);

            // addSalarySeries ignores a null list and returns nothing, so the national line never
            // affects the emptiness check.
            addSalarySeries(nationalBeans, colors.get(5), lineData);

            // With every template empty, setData is skipped and the national line built above is
            // discarded with lineData.
            if (empty0 && empty1 && empty2 && empty3 && empty4) {//数据全是无

            } else {
                lineChart.setData(lineData);
            }
        }
    }

    /**
     * Salary counterpart of addCareerRateSeries: values are divided by 1000F and kept as floats
     * rather than truncated, so "8500" plots 8.5. It returns true for a null list or when all six
     * points read are empty or -, and a non-null list needs at least five elements for indices 0
     * to 4.
     */
    private boolean addSalarySeriesAndCheck(List<ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean.NationalBean> nationalBeans,
                                            Integer color, LineData lineData) {
        boolean b = false;

        if (nationalBeans == null) {//当前模版数据为null   不展示
            b = true;
        } else {//有值
            ArrayList<Entry> values1 = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!nationalBeans.get(i)
                        .getAverageSalary()
                        .equals("") && !nationalBeans.get(i)
                        .getAverageSalary()
                        .equals("-")) {
                    values1.add(new Entry(i,
                            Float.parseFloat(nationalBeans.get(i)
                                    .getAverageSalary()) / 1000F));
                }
            }
            if (values1.size() != 0) {
                LineDataSet lineDataSet =
                        new LineDataSet(values1, null);
                ChartUtils.styleDataSet(lineDataSet, color);
                lineData.addDataSet(lineDataSet);
            }
            ArrayList<Entry> values2 = new ArrayList<>();

            //第5年
            if (!nationalBeans.get(4)
                    .getAverageSalary()
                    .equals("") && !nationalBeans.get(4)
                    .getAverageSalary()
                    .equals("-")) {//第5年有值
                values2.add(new Entry(4,
                        (Float.parseFloat(nationalBeans.get(4)
                                .getAverageSalary()) / 1000F)));
            }
            // The beyond-five-years salary for a template is its second-to-last element, drawn at
            // x = 6 so the tail spans 4 to 6.
            if (!nationalBeans.get(nationalBeans.size() - 2)
                    .getAverageSalary()
                    .equals("") && !nationalBeans.get(nationalBeans.size() - 2)
                    .getAverageSalary()
                    .equals("-")) {
                values2.add(new Entry(6,
                        (Float.parseFloat(nationalBeans.get(nationalBeans.size() - 2)
                                .getAverageSalary()) / 1000F)));
            }
            if (values2.size() != 0) {
                LineDataSet lineDataSet =
                        new LineDataSet(values2, null);
                ChartUtils.styleTailDataSet(lineDataSet, color);
                lineData.addDataSet(lineDataSet);
            }
            if (values1.size() == 0 && values2.size() == 0) {//数据全是无
                b = true;
            }
        }
        return b;
    }

    /**
     * Builds the national salary line the same way as a template line but reports nothing; its
     * tail point comes from the element third from the end, one position earlier than the template
     * lists use.
     */
    private void addSalarySeries(List<ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean.NationalBean> nationalBeans,
                                 Integer color, LineData lineData) {
        if (nationalBeans != null) {//有数据时
            ArrayList<Entry> values1 = new ArrayList<>();
            for (int j = 0; j < 5; j++) {
                if (!nationalBeans.get(j)
                        .getAverageSalary()
                        .equals("") && !nationalBeans.get(j)
                        .getAverageSalary()
                        .equals("-")) {
                    values1.add(new Entry(j,
                            Float.parseFloat(nationalBeans.get(j)
                                    .getAverageSalary()) / 1000F));
                }
            }
            if (values1.size() != 0) {
                LineDataSet lineDataSet =
                        new LineDataSet(values1, null);
                ChartUtils.styleDataSet(lineDataSet, color);
                lineData.addDataSet(lineDataSet);
            }
            ArrayList<Entry> values2 = new ArrayList<>();

            //第5年
            if (!nationalBeans.get(4)
                    .getAverageSalary()
                    .equals("") && !nationalBeans.get(4)
                    .getAverageSalary()
                    .equals("-")) {
                values2.add(new Entry(4,
                        (Float.parseFloat(nationalBeans.get(4)
                                .getAverageSalary()) / 1000F)));
            }
            if (!nationalBeans.get(nationalBeans.size() - 3)
                    .getAverageSalary()
                    .equals("") && !nationalBeans.get(nationalBeans.size() - 3)
                    .getAverageSalary()
                    .equals("-")) {
                values2.add(new Entry(6,
                        (Float.parseFloat(nationalBeans.get(nationalBeans.size() - 3)
                                .getAverageSalary()) / 1000F)));
            }
            if (values2.size() != 0) {
                LineDataSet lineDataSet =
                        new LineDataSet(values2, null);
                ChartUtils.styleTailDataSet(lineDataSet, color);
                lineData.addDataSet(lineDataSet);
            }
        }
    }

    /**
     * Binds the growth cycle row from a GrowthCycleItem: a summary prefixed with a fixed sentence,
     * a legend of group names only, and a chart on linchart1. title must be non-null, since equals
     * is called on it at the 无 check.
     */
    private void bindGrowthCycleItem(final ViewHolderHelper holder, ReportItem item, int position) {
        ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean cycle =
                ((GrowthCycleItem) item).getCycle();
        List<GroupBean> groups = ((GrowthCycleItem) item).getGroups();
        String title = ((GrowthCycleItem) item).getTitle();
        holder.setText(R.id.tv_title, "成长周期");
        // The summary shows only for a non-empty title; a title of 无 passes this test and is
        // hidden again just below, so that check has to stay after this one.
        holder.setVisible(R.id.ll_sum, !TextUtils.isEmpty(title));
        if (!TextUtils.isEmpty(title)) {
            holder.setText(R.id.tv_sum, "根据以上职业对比，可以看出:\n" + title);
        }
        if (title.equals("无")) {//如果职业筛选全是无
            holder.setVisible(R.id.ll_sum, false);
        }
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            if (groups != null) {
                // This legend has no extra labels and no national entry: group j takes
                // colors.get(j), the same color as template j's line in the chart, with the first
                // three in ll_labels1 after both rows are cleared.
                List<String> groupNames = new ArrayList<>();
                for (int i = 0; i < groups.size(); i++) {
                    groupNames.add(groups.get(i)
                            .getName());
                }

                ((LinearLayout)(holder.getView(R.id.ll_labels1))).removeAllViews();
                ((LinearLayout)(holder.getView(R.id.ll_labels2))).removeAllViews();

                for (int j = 0; j < groupNames.size(); j++) {
                    LinearLayout l = (LinearLayout) LayoutInflater.from(context)
                            .inflate(R.layout.label_part, null);
                    ImageView iv = ButterKnife.findById(l, R.id.iv_label_color);

                    iv.setBackgroundColor(colors.get(j));
                    TextView tv = ButterKnife.findById(l, R.id.tv_label_name);

                    tv.setText(groupNames.get(j));
                    if (j < 3) {
                        ((LinearLayout)(holder.getView(R.id.ll_labels1))).addView(l);
                    } else {
                        ((LinearLayout)(holder.getView(R.id.ll_labels2))).addView(l);
                    }
                }
            }

            bindGrowthCycleChart(holder, cycle, groups, colors);
        }
    }

    /**
     * Plots up to five template lines, each with up to three career-stage points whose x is in
     * years and y in thousands; no national line is drawn here. Unlike the other charts, setData
     * is always called, and invalidate forces a redraw.
     */
    private void bindGrowthCycleChart(ViewHolderHelper holder,
                                      ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean cycle,
                                      List<GroupBean> groups, ArrayList<Integer> colors) {
        if (cycle != null) {//有数据时
            List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX>
                    tplData0 =
                    cycle.getTpl_0();
            List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX>
                    tplData1 =
                    cycle.getTpl_1();
            List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX>
                    tplData2 =
                    cycle.getTpl_2();
            List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX>
                    tplData3 =
                    cycle.getTpl_3();
            List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX>
                    tplData4 =
                    cycle.getTpl_4();

            LineChart lineChart = (LineChart)(holder.getView(R.id.linchart1));
            ChartUtils.initLineChart(lineChart);
            lineChart.setHighlightPerTapEnabled(false);
            //y轴

            YAxis axisLeft = lineChart.getAxisLeft();
            axisLeft.setGridColor(context.getResources()
                    .getColor(R.color.app_unfocus));
            //  y轴 最小为0 最大为动态
            int maxY1 = ChartUtils.toAxisMax(Float.parseFloat(cycle.getMaxYAxis()) / 1000F);
            if (maxY1 == 10) {
                axisLeft.setGranularity(2F);
            } else {
                axisLeft.setGranularity(5F);
            }
            axisLeft.setAxisMaximum((float) (maxY1));
            // The axis is pinned to start at 0 with five labels.
            axisLeft.setAxisMinimum(0F);
            axisLeft.setLabelCount(5);

            axisLeft.setDrawAxisLine(false);
            axisLeft.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value,
                                                AxisBase axis) {
                    // The pattern rounds to whole numbers, so a label at 12.4 reads 12K.
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");

                    return decimalFormat.format(value) + "K";
                }
            });

            //x轴
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            // maxGrowthCycle returns a month count; integer division by 12 turns it into whole
            // years, so 42 months gives an axis maximum of 3, and a zero result falls back to a
            // 3-year axis.
            int maxX = maxGrowthCycle(tplData0, tplData1, tplData2, tplData3, tplData4);
            if (maxX == 0) {//都为null 则给3年
                xAxis.setAxisMaximum(3F);
            } else {
                xAxis.setAxisMaximum((float) (maxX / 12));
            }
            xAxis.setAxisMinimum(0F);
            // Granularity 1 keeps x labels on whole years, which the lambda below formats as, for
            // example, 2年.
            xAxis.setGranularity(1F);
            xAxis.setDrawGridLines(false);

            xAxis.setValueFormatter((IAxisValueFormatter)(value, axis) -> {

                DecimalFormat decimalFormat = new DecimalFormat("#####0");
                return decimalFormat.format(value) + "年";
            });

            //数据
            LineData lineData = new LineData();
            lineData.setDrawValues(true);
            // Each call adds at most one data set; a null list adds none.
            addGrowthSeries(tplData0, colors.get(0), lineData);
            addGrowthSeries(tplData1, colors.get(1), lineData);
            addGrowthSeries(tplData2, colors.get(2), lineData);
            addGrowthSeries(tplData3, colors.get(3), lineData);
            addGrowthSeries(tplData4, colors.get(4), lineData);

            lineChart.setData(lineData);
            lineChart.invalidate();
        }
    }

    /**
     * Adds up to three stage points from elements 0, 1 and 2, each tagged with its stage name 初级,
     * 初级-中级 or 中级-高级 as entry data. A point is kept only when its y is neither empty nor - and its
     * x is non-empty; x months are divided by 12 with integer division and y by 1000, so x "30", y
     * "9000" becomes (2, 9.0). A non-null list needs at least three elements.
     */
    private void addGrowthSeries(List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX> tplBean,
                                 Integer color, LineData lineData) {
        if (tplBean != null) {//有值
            ArrayList<Entry> values = new ArrayList<Entry>();

            if (!tplBean.get(0)
                    .getY()
                    .equals("") && !tplBean.get(0)
                    .getX()
                    .equals("") && !tplBean.get(0)
                    .getY()
                    .equals("-")) {
                //第一个点的y
                float v = Float.parseFloat(tplBean.get(0)
                        .getY()) / 1000;
                //第一个点的x
                int x = Integer.parseInt(tplBean.get(0)
                        .getX()) / 12;
                values.add(new Entry(x, v, "初级"));
            }
            //第二个点
            if (!tplBean.get(1)
                    .getY()
                    .equals("") && !tplBean.get(1)
                    .getX()
                    .equals("") && !tplBean.get(1)
                    .getY()
                    .equals("-")) {
                float v2 = Float.parseFloat(tplBean.get(1)
                        .getY()) / 1000;
                int x = Integer.parseInt(tplBean.get(1)
                        .getX()) / 12;
                values.add(new Entry(x, v2, "初级-中级"));
            }
            //第三个点
            if (!tplBean.get(2)
                    .getY()
                    .equals("") && !tplBean.get(2)
                    .getX()
                    .equals("") && !tplBean.get(2)
                    .getY()
                    .equals("-")) {
                float v3 = Float.parseFloat(tplBean.get(2)
                        .getY()) / 1000;
                int x = Integer.parseInt(tplBean.get(2)
                        .getX()) / 12;
                values.add(new Entry(x, v3, "中级-高级"));
            }
            if (values.size() != 0) {
                LineDataSet lineDataSet = new LineDataSet(values, null);
                ChartUtils.styleDataSet(lineDataSet, color);

                lineData.addDataSet(lineDataSet);
            }
        }
    }

    /**
     * Collects, from each non-null template, the x value in months of its second-to-last element
     * when that x is non-empty and its y is not -, and returns NumberUtils.max of them. Each
     * non-null list needs at least two elements.
     */
    private int maxGrowthCycle(List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX> tplData0,
                               List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX> tplData1,
                               List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX> tplData2,
                               List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX> tplData3,
                               List<ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean.Tpl0BeanXXXXX> tplData4) {
        ArrayList<Integer> maxY = new ArrayList<>();
        if (tplData0 != null) {
            if (!tplData0.get(tplData0.size() - 2)
                    .getX()
                    .equals("") && !tplData0.get(tplData0.size() - 2)
                    .getY()
                    .equals("-")) {
                maxY.add(Integer.parseInt(tplData0.get(tplData0.size() - 2)
                        .getX()));
            }
        }
        if (tplData1 != null) {
            if (!tplData1.get(tplData1.size() - 2)
                    .getX()
                    .equals("") && !tplData1.get(tplData1.size() - 2)
                    .getY()
                    .equals("-")) {
                maxY.add(Integer.parseInt(tplData1.get(tplData1.size() - 2)
                        .getX()));
            }
        }
        if (tplData2 != null) {
            if (!tplData2.get(tplData2.size() - 2)
                    .getX()
                    .equals("") && !tplData2.get(tplData2.size() - 2)
                    .getY()
                    .equals("-")) {
                maxY.add(Integer.parseInt(tplData2.get(tplData2.size() - 2)
                        .getX()));
            }
        }
        if (tplData3 != null) {
            if (!tplData3.get(tplData3.size() - 2)
                    .getX()
                    .equals("") && !tplData3.get(tplData3.size() - 2)
                    .getY()
                    .equals("-")) {
                maxY.add(Integer.parseInt(tplData3.get(tplData3.size() - 2)
                        .getX()));
            }
        }
        if (tplData4 != null) {
            if (!tplData4.get(tplData4.size() - 2)
                    .getX()
                    .equals("") && !tplData4.get(tplData4.size() - 2)
                    .getY()
                    .equals("-")) {
                maxY.add(Integer.parseInt(tplData4.get(tplData4.size() - 2)
                        .getX()));
            }
        }
        // The result is in months; bindGrowthCycleChart converts it to years.
        return NumberUtils.max(maxY);
    }

    /**
     * Binds the employment city ranking: an outer list with one block per compared profession,
     * each holding an inner list of ranked cities drawn as progress bars. The item's city ranking
     * must be non-null with a float-parsable maxYAxis, since both are used before the noData
     * check.
     */
    private void bindCityDistribution(ViewHolderHelper holder, ReportItem item, int position) {

        ProfessionComparisonBean.DataBeanX.CityRanking professionCityRanking =
                ((MajorPublicItem) item).getProfessionCityRanking();
        final HashMap<Integer, Integer> colorMap = ((MajorPublicItem) item).getRankColors();
        List<String> majorName = professionCityRanking.getMajorName();

        final float maxYAxis1 = Float.parseFloat(professionCityRanking.getMaxYAxis());
        List<List<ProfessionComparisonBean.DataBeanX.CityRanking.CityRankBean>> data =
                professionCityRanking.getData();
        // The row-level empty text depends only on status "0", independently of noData.
        holder.setVisible(R.id.tv_null, professionCityRanking.getStatus()
                .equals("0") ? true : false);
        holder.setText(R.id.tv_title, "就业地分布");
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            RecyclerView recycleView = (RecyclerView)(holder.getView(R.id.recycle_view));
            recycleView.setLayoutManager(new LinearLayoutManager(
                    context));
            recycleView.setAdapter(new CommonRecycleViewAdapter<List<ProfessionComparisonBean.DataBeanX.CityRanking.CityRankBean>>(
                    context,
                    R.layout.item_compare_cityrank_item,
                    data) {
                @Override
                public void convert(ViewHolderHelper holder,
                                    final List<ProfessionComparisonBean.DataBeanX.CityRanking.CityRankBean> majorCityRankBeans,
                                    int position) {
                    // The outer position indexes majorName, so majorName must have at least as
                    // many entries as data has lists, in the same order.
                    holder.setText(R.id.tv_major_name, majorName.get(position));
                    RecyclerView recycleView = (RecyclerView)(holder.getView(R.id.recycle_view));
                    recycleView.setLayoutManager(new LinearLayoutManager(
                            context));
                    // Each profession block shows its own empty text when its city list is empty.
                    holder.setVisible(R.id.tv_null,
                            majorCityRankBeans.size() == 0 ? true : false);
                    recycleView.setAdapter(new CommonRecycleViewAdapter<ProfessionComparisonBean.DataBeanX.CityRanking.CityRankBean>(
                            context,
                            R.layout.item_rank,
                            majorCityRankBeans) {
                        @Override
                        public void convert(final ViewHolderHelper holder,
                                            final ProfessionComparisonBean.DataBeanX.CityRanking.CityRankBean bean,
                                            final int position) {
                            holder.setText(R.id.tv_major_name, bean.getName());

                            final RundConorPB progress1 =
                                    (RundConorPB)(holder.getView(R.id.progress1));

                            float count = Float.parseFloat(bean.getCount());

                            // All bars share maxYAxis1 as their scale, so lengths compare directly
                            // across professions.
                            progress1.setMax(maxYAxis1);
                            //计算比例
                            progress1.setProgress(count > (maxYAxis1 * 0.01)
                                    ?
                                    count : (float) (maxYAxis1 * 0.01));

                            // The bar color is looked up in the item's rank color map by the
                            // entry's id parsed as an int.
                            Integer color = colorMap.get(Integer.parseInt(bean.getId()));
                            progress1.setProgressColor(color);

                            holder.setText(R.id.tv1, bean.getCount() + "%");
                        }
                    });
                }
            });
        }
    }


    /**
     * Same nested lists and bar scaling as bindCityDistribution, fed from the item's industry
     * data; that object must be non-null with a float-parsable maxYAxis, since both are read
     * before the noData check.
     */
    private void bindIndustryDistribution(ViewHolderHelper holder, ReportItem item, int position) {


        holder.setText(R.id.tv_title, "就业行业分布");
        final ProfessionComparisonBean.DataBeanX.MajorIndustry professionIndustry =
                ((MajorPublicItem) item).getProfessionIndustry();
        final HashMap<Integer, Integer> colorMap = ((MajorPublicItem) item).getRankColors();
        List<String> majorName = professionIndustry.getMajorName();
        final float maxYAxis1 = Float.parseFloat(professionIndustry.getMaxYAxis());
        List<List<ProfessionComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean>> data =
                professionIndustry.getData();

        holder.setVisible(R.id.tv_null, professionIndustry.getStatus()
                .equals("0") ? true : false);
        holder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            RecyclerView recycleView = (RecyclerView)(holder.getView(R.id.recycle_view));
            recycleView.setLayoutManager(new LinearLayoutManager(
                    context));
            recycleView.setAdapter(new CommonRecycleViewAdapter<List<ProfessionComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean>>(
                    context,
                    R.layout.item_compare_cityrank_item,
                    data) {
                @Override
                public void convert(ViewHolderHelper holder,
                                    final List<ProfessionComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean> majorIndustryBeans,
                                    int position) {
                    // majorName and data must line up by position, as in the city ranking.
                    holder.setText(R.id.tv_major_name, majorName.get(position));
                    RecyclerView recycleView = (RecyclerView)(holder.getView(R.id.recycle_view));
                    recycleView.setLayoutManager(new LinearLayoutManager(
                            context));
                    holder.setVisible(R.id.tv_null,
                            majorIndustryBeans.size() == 0 ? true : false);
                    recycleView.setAdapter(new CommonRecycleViewAdapter<ProfessionComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean>(
                            context,
                            R.layout.item_rank,
                            majorIndustryBeans) {
                        @Override
                        public void convert(final ViewHolderHelper holder,
                                            final ProfessionComparisonBean.DataBeanX.MajorIndustry.MajorIndustryBean bean,
                                            final int position) {
                            holder.setText(R.id.tv_major_name, bean.getName());

                            final RundConorPB progress1 =
                                    (RundConorPB)(holder.getView(R.id.progress1));

                            float count = Float.parseFloat(bean.getCount());

                            progress1.setMax(maxYAxis1);

                            // Counts below 1% of the shared maximum are drawn at that floor, while
                            // the text shows the real count.
                            progress1.setProgress(count > (maxYAxis1 * 0.01)
                                    ?
                                    count : (float) (maxYAxis1 * 0.01));
                            Integer color = colorMap.get(Integer.parseInt(bean.getId()));
                            progress1.setProgressColor(color);

                            holder.setText(R.id.tv1, bean.getCount() + "%");
                        }
                    });
                }
            });
        }
    }

    /**
     * Wires the hint row's two click targets; nothing from the hint is shown until a tap. rl_part
     * opens a list screen with the hint's data, and rl_view shows its description in a dialog.
     */
    private void bindReportHint(ViewHolderHelper holder, ReportItem item, int position) {
        final ReportHintBean hint = ((HintItem) item).getHint();
        holder.getView(R.id.rl_part)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =
                                new Intent(context, NormalRecyclerViewActivity.class);
                        // The cast compiles for any list, but at run time getData must return an
                        // ArrayList of Parcelable elements, otherwise the tap throws
                        // ClassCastException.
                        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) hint.getData());
                        intent.putExtra("tag", 1);
                        context.startActivity(intent);
                    }
                });

        holder.getView(R.id.rl_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new NormalDialog is made on each tap, and its 知道了 button only dismisses it.
                final NormalDialog dialog = new NormalDialog(context, R.layout.dialog_layout, true);
                dialog.setMessage(hint.getDes());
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
     * The base adapter calls this for each bound row. Switching on the holder's view type, which
     * getItemViewType derived from the item's type, routes each row to the bind method whose cast
     * matches the item class. Since unknown item types become view type 0, every view type
     * reaching here has a case.
     */
    @Override
    public void convert(ViewHolderHelper holder, ReportItem item, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                bindProfessionTags(holder, item, position);
                break;
            case 1:
                bindMajorItem(holder, item, position);
                break;
            case 2:
                bindGrowthCycleItem(holder, item, position);
                break;
            case 3:
                bindSalaryItem(holder, item, position);
                break;
            case 4:
                bindCareerChangeItem(holder, item, position);
                break;
            case 5:
                bindCityDistribution(holder, item, position);
                break;
            case 6:
                bindIndustryDistribution(holder, item, position);
                break;
            case 11:
                bindReportHint(holder, item, position);
                break;


        }
    }

    /**
     * Only changes the flag; rows already bound keep their state until the adapter rebinds them,
     * so the list needs a refresh for the change to show.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }
}
