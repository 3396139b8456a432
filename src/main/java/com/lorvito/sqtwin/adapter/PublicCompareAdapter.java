/*
 * Builds the rows of a screen that compares several majors, choosing a layout and a bind routine
 * for each row from the row's item type. The constructor maps each item type to a view type and a
 * layout, and convert sends each view type to its own bind method. Those methods cast the row item
 * to its concrete class and fill tag lists, nested ranking lists or line charts. The salary and
 * counterpart rows pass their data to chart builders that add one or two line series per major
 * plus a national series. One shared flag, set through setNoData, decides whether the data
 * sections of most rows are drawn or replaced by an empty-data view.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorvito.sqtwin.bean.MajorPublicComparisonInfo;
import com.lorvito.sqtwin.bean.ReportHintBean;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorPublicItem;
import com.lorvito.sqtwin.ui.homepage.NormalRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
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

/**
 * Rows are ReportItem objects, and each one is cast in its bind method to the class that type
 * expects: HintItem for type 11, MajorPublicItem for the other types.
 */
public class PublicCompareAdapter extends MultiItemRecycleViewAdapter<ReportItem> {
    /**
     * Read only inside the bind methods, so a new value applies to a row the next time that row is
     * bound. When true, the data-driven part of every row type except the major tags and hint rows
     * is skipped.
     */
    private boolean noData;

    /**
     * The raw List is handed straight to the base adapter, so its elements must be ReportItem
     * instances or the casts in the bind methods fail.
     */
    public PublicCompareAdapter(Context context, List datas) {
        super(context, datas, new MultiItemTypeSupport<ReportItem>() {
            @Override
            public int getLayoutId(int itemType) {
                // Types 4 and 5 share one layout because the city ranking and industry rows have
                // the same shape. Any type not listed leaves res at 0, which is not a valid layout
                // id.
                int res =0;
                switch (itemType) {
                    case 1:
                        res= R.layout.item_dis;
                        break;
                    case 2:
                        res= R.layout.item_majorcompay;
                        break;
                    case 3:
                        res= R.layout.item_majorcomprate;
                        break;
                    case 0:
                        res= R.layout.item_procomhead_recy;
                        break;
                    case 4:
                        res= R.layout.item_compare_cityrank;
                        break;
                    case 5:
                        res= R.layout.item_compare_cityrank;
                        break;
                    case 11:
                        res= R.layout.item_report_unscramble;
                        break;
                }
                return res;
            }

            @Override
            public int getItemViewType(int position, ReportItem reportItem) {
                // Each known item type becomes the view type of the same number. Any other item
                // type falls back to 0, so such a row is inflated and bound as a major tags row
                // and must still be a MajorPublicItem.
                int res =0;
                switch (reportItem.getItemType()) {
                    case 1:
                        res= 1;
                        break;
                    case 2:
                        res= 2;
                        break;
                    case 3:
                        res= 3;
                        break;
                    case 0:
                        res= 0;
                        break;
                    case 4:
                        res= 4;
                        break;
                    case 5:
                        res= 5;
                        break;
                    case 11:
                        res= 11;
                        break;
                }
                return res;
            }
        });
    }

    /**
     * 平均工资折线图
     */
    private void bindSalaryChart(ViewHolderHelper helper, MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean averageSalary, ArrayList<Integer> colors ) {
        // A null salary bean leaves the chart untouched. Otherwise major_0 must hold at least two
        // entries, because the label range is read from its first and second-to-last years.
        if (averageSalary!=null) {
            List<MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean.Major0BeanX> major_0 = averageSalary.getMajor_0();
            List<MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean.Major0BeanX> major_1 = averageSalary.getMajor_1();
            List<MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean.Major0BeanX> major_2 = averageSalary.getMajor_2();
            List<MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean.Major0BeanX> major_3 = averageSalary.getMajor_3();
            List<MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean.Major0BeanX> major_4 = averageSalary.getMajor_4();
            List<MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean.Major0BeanX> national = averageSalary.getNational();
            LableView1 lable1 = helper.getView(R.id.lable1);
            // The label shows the span from the first year to the second-to-last entry's year.
            // This matches the x=6 point that addSalarySeries takes from the second-to-last entry.
            lable1.setDataList(Integer.parseInt(major_0.get(0).getYear()), Integer.parseInt(major_0.get(major_0.size() - 2).getYear()));
            LineChart linChart1 = helper.getView(R.id.linchart1);
            linChart1.setHighlightPerTapEnabled(false);
            ChartUtils.setupChart(linChart1);
            //Y轴的样式
            YAxis axisLeft = linChart1.getAxisLeft();
            // The left axis uses the unfocused app color for its grid lines.
            axisLeft.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            //获取整数千放
            int low = Integer.parseInt(averageSalary.getMaxYAxis()) / 1000;
            //获取余数
            int ys = Integer.parseInt(averageSalary.getMaxYAxis()) % 1000;
            //处理后高度
            float v1 = (float) ChartUtils.toAxisMax(low);

            // The axis top comes from the thousands part of getMaxYAxis passed to
            // ChartUtils.toAxisMax. For example "12500" gives low = 12, and toAxisMax(12) sets the
            // top. This works because the plotted salaries are also divided by 1000.
            axisLeft.setAxisMaximum(v1);
            axisLeft.setDrawAxisLine(false);
            // Axis values are already in thousands, so a K suffix is added. A tick at 12.0 is
            // printed as "12K". DecimalFormat rounds half-even by default, so 12.5 becomes "12K".
            axisLeft.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase aVxis) {
                    DecimalFormat df = new DecimalFormat("###,###,###,##0");
                    String format = df.format(v);
                    format = format + "K";
                    return format;
                }
            });
            XAxis xAxis = linChart1.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            // A single LineData collects the series of all six lists. Each major can add up to two
            // datasets, and they are added in the order major_0 to major_4, then national.
            LineData data = new LineData();

            // Each major takes the color at its own index, so colors must hold at least six
            // entries. Index 5 belongs to the national line.
            boolean is_0 = addSalarySeries(major_0, colors.get(0), data);
            boolean is_1 = addSalarySeries(major_1, colors.get(1), data);
            boolean is_2 = addSalarySeries(major_2, colors.get(2), data);
            boolean is_3 = addSalarySeries(major_3, colors.get(3), data);
            boolean is_4 = addSalarySeries(major_4, colors.get(4), data);
            // The national result is ignored, so national data alone does not decide whether the
            // chart gets data.
            addSalarySeries(national, colors.get(5), data);
            // Data goes to the chart only when at least one of the five majors added a point. If
            // all five came back empty, the chart keeps whatever data it already had, including
            // national points that were added to the discarded LineData.
            if (is_0 && is_1 && is_2 && is_3 && is_4) {

            } else {
                linChart1.setData(data);
            }
        }
    }


    /**
     * 专业对口率折线图
     */
    private void bindCounterpartChart(ViewHolderHelper helper, MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean counterparts, ArrayList<Integer> colors) {
        // Mirrors bindSalaryChart for counterpart rates. A null bean leaves the chart unchanged,
        // and major_0 needs at least two entries for the year range.
        if (counterparts!=null){
            List<MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXX> major_0 = counterparts.getMajor_0();
            List<MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXX> major_1 = counterparts.getMajor_1();
            List<MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXX> major_2 = counterparts.getMajor_2();
            List<MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXX> major_3 = counterparts.getMajor_3();
            List<MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXX> major_4 = counterparts.getMajor_4();
            List<MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXX> national = counterparts.getNational();
            LableView1 lable2 = helper.getView(R.id.lable2);
            // The year span runs from the first entry to the second-to-last one, which matches the
            // x=6 point in addCounterpartSeries.
            lable2.setDataList(Integer.parseInt(major_0.get(0).getYear()), Integer.parseInt(major_0.get(major_0.size() - 2).getYear()));
            LineChart linChart2 = helper.getView(R.id.linchart2);

            ChartUtils.setupChart(linChart2);

            linChart2.setHighlightPerTapEnabled(false);
            YAxis axisLeft = linChart2.getAxisLeft();
            axisLeft.setGridColor(context.getResources().getColor(R.color.app_unfocus));

            // Rates are fractions, so the maximum is scaled to percent before the axis top is
            // chosen. "0.5" becomes 50.0, then the int 50, then the value of toAxisMax(50).
            float v1 = (float) ChartUtils.toAxisMax((int) (Float.parseFloat(counterparts.getMaxYAxis()) * 100));
            axisLeft.setAxisMaximum(v1);
            axisLeft.setDrawAxisLine(false);
            axisLeft.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase aVxis) {
                    // The last grouping section has six digits, so grouping never applies to
                    // percent values below a million. A tick at 60.0 is printed as "60%".
                    DecimalFormat df = new DecimalFormat("###,###,#####0");
                    String format = df.format(v);
                    format = format + "%";
                    return format;
                }
            });
            XAxis xAxis = linChart2.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            LineData data = new LineData();

            // The colors line up with major_0 to major_4 by index, with index 5 for national, just
            // as in the salary chart.
            boolean is_0 = addCounterpartSeries(major_0, colors.get(0), data);
            boolean is_1 = addCounterpartSeries(major_1, colors.get(1), data);
            boolean is_2 = addCounterpartSeries(major_2, colors.get(2), data);
            boolean is_3 = addCounterpartSeries(major_3, colors.get(3), data);
            boolean is_4 = addCounterpartSeries(major_4, colors.get(4), data);
            addCounterpartSeries(national, colors.get(5), data);

            // Same rule as the salary chart: only a result where all five majors are empty skips
            // setData, and national data is not counted.
            if (is_0 && is_1 && is_2 && is_3 && is_4) {

            } else {
                linChart2.setData(data);
            }
        }
    }

    /**
     * 平均工资曲线
     *
     * @param values 数据项
     * @return 没有可绘制的数据时为 true
     */
    private boolean addSalarySeries(List<MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean.Major0BeanX> values, int color, LineData data) {

        // Each list must have at least five entries, since indexes 0 to 4 are read directly. Among
        // those entries, a salary value of "" or "-" means no value. Any other value must parse as
        // a float, or parseFloat throws.
        boolean is_unkonw;
        // A missing list draws nothing and counts as empty for the caller's check.
        if (values == null) {
            is_unkonw = true;
        } else {
            ArrayList<Entry> values0 = new ArrayList<>();
            // Indexes 0 to 4 become x positions 0 to 4, in thousands. "8500" at index 2 becomes
            // the point (2, 8.5). A skipped value leaves a gap in x but does not shift the points
            // after it.
            for (int j = 0; j < 5; j++) {
                if (!values.get(j).getAverageSalary().equals("") && !values.get(j).getAverageSalary().equals("-")) {
                    values0.add(new Entry(j, Float.parseFloat(values.get(j).getAverageSalary()) / 1000f));
                } else {
                    continue;
                }
            }
            // The main dataset is added only when it has points, so an empty LineDataSet never
            // reaches the chart.
            if (values0.size() == 0) {

            } else {
                LineDataSet series0 = new LineDataSet(values0, null);
                ChartUtils.styleSeries(series0, color);
                data.addDataSet(series0);
            }
            // The second, differently styled series starts at index 4 (x=4) and runs to the
            // second-to-last entry, which is placed at x=6. With seven entries, index 5 is plotted
            // at x=6. Either end may be missing, which leaves a single point.
            ArrayList<Entry> values1 = new ArrayList<>();
            if (!values.get(4).getAverageSalary().equals("") && !values.get(4).getAverageSalary().equals("-")) {
                values1.add(new Entry(4f, Float.parseFloat(values.get(4).getAverageSalary()) / 1000f));
            }
            // values.size() - 2 must be at least 0, which holds whenever the five-entry loop above
            // succeeded.
            if (!values.get(values.size() - 2).getAverageSalary().equals("") && !values.get(values.size() - 2).getAverageSalary().equals("-")) {
                values1.add(new Entry(6f, Float.parseFloat(values.get(values.size() - 2).getAverageSalary()) / 1000f));
            }
            if (values1.size() == 0) {

            } else {
                LineDataSet series = new LineDataSet(values1, null);
                ChartUtils.styleExtraSeries(series, color);
                data.addDataSet(series);
            }
            // Returns true only when neither series got a point. Either series alone is enough for
            // the chart to count this major as present.
            is_unkonw = values0.size() == 0 && values1.size() == 0;
        }
        return is_unkonw;
    }

    /**
     * Binds a hint row: one tap target opens a list screen and the other shows the description in
     * a dialog.
     */
    private void bindHint(ViewHolderHelper helper, ReportItem item, int index) {
        HintItem hintItem = (HintItem) item;
        final ReportHintBean hint = hintItem.getHint();
        // The hint's data list is cast to an ArrayList of Parcelable for the intent extra, so
        // getData must return an ArrayList whose elements are Parcelable. Otherwise the cast or
        // the extra fails when tapped.
        helper.getView(R.id.rl_part).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalRecyclerViewActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) hint.getData());
                intent.putExtra("tag", 1);
                context.startActivity(intent);
            }
        });
        // Each tap builds a new dialog showing the hint's description. Its confirm button only
        // dismisses it.
        helper.getView(R.id.rl_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is final so the anonymous listener below can dismiss this same
                // instance.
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
     * 专业对口率曲线
     *
     * @param values 数据项
     * @return 没有可绘制的数据时为 true
     */
    private boolean addCounterpartSeries(List<MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean.Major0BeanXX> values, int color, LineData data) {
        // Same shape and preconditions as addSalarySeries, but for rates: at least five entries,
        // with "" or "-" treated as no value.
        boolean is_unkonw;
        if (values == null) {
            is_unkonw = true;
        } else {
            ArrayList<Entry> values0 = new ArrayList<>();
            // Rates are fractions and are plotted as percent. "0.25" at index 1 becomes the point
            // (1, 25).
            for (int j = 0; j < 5; j++) {

                if (!values.get(j).getRate().equals("") && !values.get(j).getRate().equals("-")) {
                    values0.add(new Entry(j, Float.parseFloat(values.get(j).getRate()) * 100f));
                } else {
                    continue;
                }

            }
            if (values0.size() == 0) {

            } else {
                LineDataSet series0 = new LineDataSet(values0, null);
                ChartUtils.styleSeries(series0, color);
                data.addDataSet(series0);
            }


            ArrayList<Entry> values1 = new ArrayList<>();

            // The extra series joins index 4 at x=4 to the second-to-last entry at x=6, just like
            // the salary version.
            if (!values.get(4).getRate().equals("") && !values.get(4).getRate().equals("-")) {
                values1.add(new Entry(4f, Float.parseFloat(values.get(4).getRate()) * 100f));
            }
            if (!values.get(values.size() - 2).getRate().equals("") && !values.get(values.size() - 2).getRate().equals("-")) {
                values1.add(new Entry(6f, Float.parseFloat(values.get(values.size() - 2).getRate()) * 100f));
            }


            if (values1.size() == 0) {

            } else {
                LineDataSet series = new LineDataSet(values1, null);
                ChartUtils.styleExtraSeries(series, color);
                data.addDataSet(series);
            }

            // True only if both series are empty, and bindCounterpartChart combines this result
            // across the five majors.
            is_unkonw = values0.size() == 0 && values1.size() == 0;
        }
        return is_unkonw;
    }

    /**
     * 就业行业分布
     */
    private void bindIndustry(ViewHolderHelper viewHolder, ReportItem item, int position) {
        // The industry bean, its name list, its max value and its status must all be non-null,
        // since they are read before the noData check.
        viewHolder.setText(R.id.tv_title, "就业行业分布");
        MajorPublicItem compareItem = (MajorPublicItem) item;
        MajorPublicComparisonInfo.DataBeanX.MajorIndustry industry = compareItem.getPublicIndustry();
        final HashMap<Integer, Integer> rankColors = compareItem.getRankColors();
        final List<String> majorName = industry.getMajorName();
        // One shared maximum scales every bar in every major's list, so bars can be compared
        // across majors.
        final float max = Float.parseFloat(industry.getMaxYAxis());
        List<List<MajorPublicComparisonInfo.DataBeanX.MajorIndustry.MajorIndustryBean>> data = industry.getData();
        // The row's empty notice follows the server status string and is shown only for exactly
        // "0", separately from the noData flag.
        viewHolder.setVisible(R.id.tv_null, industry.getStatus().equals("0"));
        // When noData is true the nested lists are not rebuilt. Any adapter a recycled holder
        // already carries stays attached.
        viewHolder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            // A new layout manager and adapter are set on every bind, so a recycled holder always
            // shows this item's data.
            RecyclerView recyclerView = viewHolder.getView(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The outer list has one entry per major, and its position also indexes majorName.
            // majorName therefore needs at least as many entries as data.
            recyclerView.setAdapter(new CommonRecycleViewAdapter<List<MajorPublicComparisonInfo.DataBeanX.MajorIndustry.MajorIndustryBean>>(context, R.layout.item_compare_cityrank_item, data) {
                @Override
                public void convert(ViewHolderHelper helper, List<MajorPublicComparisonInfo.DataBeanX.MajorIndustry.MajorIndustryBean> majorCategrayBeans, int position) {
                    helper.setText(R.id.tv_major_name, majorName.get(position));
                    RecyclerView recyclerView2 = helper.getView(R.id.recycle_view);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(context));
                    // A major with no industries shows its own empty notice and an inner list with
                    // nothing in it.
                    helper.setVisible(R.id.tv_null, majorCategrayBeans.size() == 0);
                    recyclerView2.setAdapter(new CommonRecycleViewAdapter<MajorPublicComparisonInfo.DataBeanX.MajorIndustry.MajorIndustryBean>(context, R.layout.item_rank, majorCategrayBeans) {
                        @Override
                        public void convert(ViewHolderHelper helper, MajorPublicComparisonInfo.DataBeanX.MajorIndustry.MajorIndustryBean majorCategrayBean, int position) {
                            helper.setText(R.id.tv_major_name, majorCategrayBean.getName());
                            RundConorPB progressBar = helper.getView(R.id.progress1);
                            progressBar.setMax(max);
                            // Bars have a floor of 1% of max so small values stay visible. With
                            // max 40 and count "0.2", the bar shows 0.4 while the text still reads
                            // "0.2%".
                            progressBar.setProgress(Float.parseFloat(majorCategrayBean.getCount()) > (max * 0.01)
                                    ? Float.parseFloat(majorCategrayBean.getCount()) : (float) (max * 0.01));
                            // The bar color is looked up by the entry's numeric id. An id missing
                            // from rankColors yields null, which fails when unboxed to int.
                            progressBar.setProgressColor(rankColors.get(Integer.parseInt(majorCategrayBean.getId())));
                            helper.setText(R.id.tv1, majorCategrayBean.getCount() + "%");
                        }
                    });
                }
            });

        }

    }

    /**
     * Binds the employment-location row the same way bindIndustry binds industries, with one
     * nested list per major and bars scaled by a shared maximum.
     */
    private void bindCityRanking(ViewHolderHelper viewHolder, ReportItem item, int position) {
        MajorPublicItem compareItem = (MajorPublicItem) item;
        MajorPublicComparisonInfo.DataBeanX.CityRanking cityRanking = compareItem.getPublicCityRanking();
        final HashMap<Integer, Integer> rankColors = compareItem.getRankColors();

        final List<String> majorName = cityRanking.getMajorName();
        // This maximum is shared by every bar below and must parse as a float.
        final float max = Float.parseFloat(cityRanking.getMaxYAxis());
        List<List<MajorPublicComparisonInfo.DataBeanX.CityRanking.CityRankBean>> data = cityRanking.getData();
        // The empty notice appears only for status "0". Unlike the title, it is set before the
        // noData check, so it applies even when noData is true.
        viewHolder.setVisible(R.id.tv_null, cityRanking.getStatus().equals("0"));
        viewHolder.setText(R.id.tv_title, "就业地分布");
        viewHolder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            RecyclerView recyclerView = viewHolder.getView(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Positions in data and majorName must line up, one name per inner list.
            recyclerView.setAdapter(new CommonRecycleViewAdapter<List<MajorPublicComparisonInfo.DataBeanX.CityRanking.CityRankBean>>(context, R.layout.item_compare_cityrank_item, data) {
                @Override
                public void convert(ViewHolderHelper helper, List<MajorPublicComparisonInfo.DataBeanX.CityRanking.CityRankBean> majorCategrayBeans, int position) {
                    helper.setText(R.id.tv_major_name, majorName.get(position));
                    RecyclerView recyclerView2 = helper.getView(R.id.recycle_view);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(context));
                    helper.setVisible(R.id.tv_null, majorCategrayBeans.size() == 0);

                    recyclerView2.setAdapter(new CommonRecycleViewAdapter<MajorPublicComparisonInfo.DataBeanX.CityRanking.CityRankBean>(context, R.layout.item_rank, majorCategrayBeans) {
                        @Override
                        public void convert(ViewHolderHelper helper, MajorPublicComparisonInfo.DataBeanX.CityRanking.CityRankBean majorCategrayBean, int position) {
                            helper.setText(R.id.tv_major_name, majorCategrayBean.getName());
                            RundConorPB progressBar = helper.getView(R.id.progress1);
                            progressBar.setMax(max);
                            // Bars are clamped below to 1% of max, just like the industry bars.
                            // For example, with max 30 a count of "0.1" is drawn as 0.3.
                            progressBar.setProgress(Float.parseFloat(majorCategrayBean.getCount()) > (max * 0.01)
                                    ? Float.parseFloat(majorCategrayBean.getCount()) : (float) (max * 0.01));
                            progressBar.setProgressColor(rankColors.get(Integer.parseInt(majorCategrayBean.getId())));
                            helper.setText(R.id.tv1, majorCategrayBean.getCount() + "%");
                        }
                    });
                }
            });

        }
    }

    /**
     * The major tags row is bound even when noData is true, so the compared majors always stay
     * listed and clickable.
     */
    private void bindMajorTags(ViewHolderHelper viewHolder, ReportItem item, int position) {
        MajorPublicItem majorCompareItem = (MajorPublicItem) item;
        final List<MajorPublicComparisonInfo.DataBeanX.InfoBean> infos = majorCompareItem.getInfos();
        final String year = majorCompareItem.getSummary();

        // A new MajorComparisonAdapter is created and filled on each bind. The tags always match
        // the infos of the current item.
        final MajorComparisonAdapter majorComparisonAdapter = new MajorComparisonAdapter(context);
        FlowTagLayout tagLayout = viewHolder.getView(R.id.tag_layout);
        tagLayout.setAdapter(majorComparisonAdapter);
        majorComparisonAdapter.setMajors(infos);
        // This finds the same R.id.tag_layout view again, so the click listener is set on the
        // layout that was just given the adapter.
        FlowTagLayout tag_layout = viewHolder.getView(R.id.tag_layout);
        tag_layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

                // A tap opens the report for the chosen major. Its base id and the item's summary
                // must both be integer strings, or parseInt throws when tapped.
                MajorCollectInfo info = new MajorCollectInfo();
                info.setMajor_id(Integer.parseInt(infos.get(position).getMajorIdBase()));
                // The item's summary is used as the year here, so it must be a plain number.
                info.setYear(Integer.parseInt(year));
                Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                intent.putExtra("flags", "0");
                intent.putExtra("to_majrepub",info);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The summary row is handled before the noData check, so its text or hidden state is set in
     * both cases.
     */
    private void bindProfessionDistribution(final ViewHolderHelper viewHolder, ReportItem item, final int position) {
        viewHolder.setText(R.id.tv_title, "就业分布");
        MajorPublicItem compareItem = (MajorPublicItem) item;
        List<GroupBean> groups = compareItem.getGroups();
        int maxYAxis = compareItem.getMaxYAxis();
        final ArrayList<ChooseBean1> chooseItems = compareItem.getChooseItems();
        HashMap<Integer, Integer> colorMap = compareItem.getColorMap();
        String summary = compareItem.getText();
        // Only the exact text "无" hides the summary row. Any other value, null included, is passed
        // to setText.
        if (summary != null && summary.equals("无")) {
            viewHolder.setVisible(R.id.ll_sum, false);
        } else {
            viewHolder.setText(R.id.tv_sum, summary);
        }

        // With noData true, neither the tag flow nor the distribution list is touched, and null
        // groups skip them as well.
        viewHolder.setVisible(R.id.tv_nulldata1, noData);

        if (!noData) {
            if (groups != null) {
                TagAdapter tagAdapter = new TagAdapter(context);
                FlowTagLayout tagFolw = viewHolder.getView(R.id.tag_flow);
                tagFolw.setAdapter(tagAdapter);
                // onlyAddAll fills the adapter with chooseItems after it is attached to the flow
                // layout. Tag positions in the click listener index this same list.
                tagAdapter.onlyAddAll(chooseItems);

                FlowTagLayout tag_flow = viewHolder.getView(R.id.tag_flow);
                tag_flow.setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onItemClick(FlowTagLayout parent, View view, int position) {

                        // The request is built from the logged-in user's gid, which needs
                        // LoginCache to hold a user at tap time. The year is fixed at 2017 and the
                        // template id comes from the tapped tag.
                        MajSchReToProReBean reBean = new MajSchReToProReBean();
                        reBean.setGid(LoginCache.getUser().getGid());
                        reBean.setYear(2017);
                        reBean.setTplid(chooseItems.get(position).getId());
                        Intent intent = new Intent(context, ProfessionReportActivity.class);
                        intent.putExtra("majschre_to_prore", reBean);
                        intent.putExtra("flags", "0");
                        context.startActivity(intent);
                    }
                });
                RecyclerView recyclerView = viewHolder.getView(R.id.prodis_recy);
                // Stopping vertical scrolling keeps the nested list from scrolling inside the
                // outer one, so it is laid out at full height instead.
                LinearLayoutManager manger = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;    //禁止RecyclerView滑动
                    }
                };
                recyclerView.setLayoutManager(manger);
                // DisAdapter receives the groups together with the color map and the shared axis
                // maximum, so the groups' bars are drawn on a single scale.
                recyclerView.setAdapter(new DisAdapter(context, groups, colorMap, maxYAxis));
            }
        }

    }

    /**
     * Calling this does not refresh rows that are already bound; the new value is picked up only
     * as rows are bound again.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    /**
     * 绘制平均工资栏
     */
    private void bindSalarySection(ViewHolderHelper viewHolder, ReportItem item, int position) {
        // colors must have at least six entries, because the last legend label and the national
        // series both use index 5.
        MajorPublicItem salaryItem = (MajorPublicItem) item;
        MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean averageSalary =salaryItem.getAverageSalary();
        ArrayList<Integer> colors = salaryItem.getColors();
        ArrayList<String> labels = salaryItem.getLabels();

        // The summary row is always hidden for the salary row, whatever noData is.
        viewHolder.setVisible(R.id.ll_sum, false);
        viewHolder.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            // Both legend columns are cleared first because a recycled holder keeps the label
            // views added on an earlier bind. Without this, labels would pile up on every rebind.
            LinearLayout ll_labels1 = viewHolder.getView(R.id.ll_labels1);
            LinearLayout ll_labels2 = viewHolder.getView(R.id.ll_labels2);
            //移除child view
            ll_labels1.removeAllViews();
            ll_labels2.removeAllViews();
            ll_labels1.setOrientation(LinearLayout.VERTICAL);
            ll_labels2.setOrientation(LinearLayout.VERTICAL);

            // The first three labels go to the first column and the rest to the second. With four
            // labels, labels 0 to 2 take colors 0 to 2 in column one, and label 3 is last and
            // takes color 5 in column two.
            for (int i = 0; i < labels.size(); i++) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.label_part1, null);
                ImageView iv_label_color = ButterKnife.findById(view, R.id.iv_label_color);
                // Only the final label uses index 5, the national color, so the legend matches the
                // national line. Every other label uses the color at its own index.
                iv_label_color.setBackgroundColor(i == labels.size() - 1 ? colors.get(5) : colors.get(i));
                TextView tv_label_name = ButterKnife.findById(view, R.id.tv_label_name);
                tv_label_name.setText(labels.get(i));
                if (i < 3) {
                    ll_labels1.addView(view);
                } else {
                    ll_labels2.addView(view);
                }
            }
            // The chart is built after the legend, using the same colors list so each line matches
            // its legend swatch.
            bindSalaryChart(viewHolder, averageSalary, colors);
        }
    }

    /**
     * 绘制专业对口栏
     */
    private void bindCounterpartSection(ViewHolderHelper helper, ReportItem item, int position) {
        // Same layout logic as bindSalarySection, applied to counterpart rates.
        MajorPublicItem counterpartItem = (MajorPublicItem) item;
        MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean counterparts = counterpartItem.getCounterparts();
        ArrayList<Integer> colors = counterpartItem.getColors();
        ArrayList<String> labels = counterpartItem.getLabels();

        // The summary row is hidden here regardless of noData.
        helper.setVisible(R.id.ll_sum, false);
        helper.setVisible(R.id.tv_nulldata1, noData);
        if (!noData) {
            LinearLayout ll_labels1 = helper.getView(R.id.ll_labels1);
            LinearLayout ll_labels2 = helper.getView(R.id.ll_labels2);
            //移除child view
            ll_labels1.removeAllViews();
            ll_labels2.removeAllViews();
            ll_labels1.setOrientation(LinearLayout.VERTICAL);
            ll_labels2.setOrientation(LinearLayout.VERTICAL);
            // The legend is split the same way: three labels in the first column, the rest in the
            // second, and index 5 for the last one so it matches the national line.
            for (int i = 0; i < labels.size(); i++) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.label_part1, null);
                ImageView iv_label_color = ButterKnife.findById(view, R.id.iv_label_color);
                iv_label_color.setBackgroundColor(i == labels.size() - 1 ? colors.get(5) : colors.get(i));
                TextView tv_label_name = ButterKnife.findById(view, R.id.tv_label_name);
                tv_label_name.setText(labels.get(i));
                if (i < 3) {
                    ll_labels1.addView(view);
                } else {
                    ll_labels2.addView(view);
                }
            }

            // Draws the rate chart with the colors used in the legend above.
            bindCounterpartChart(helper, counterparts, colors);
        }
    }

    /**
     * Binds each row by the view type chosen in getItemViewType, so every case here must match a
     * type that getLayoutId also maps.
     */
    @Override
    public void convert(ViewHolderHelper viewHolder, ReportItem item, int position) {

        // Unknown item types were already turned into 0, so in practice each row reaches one of
        // these cases.
        switch (viewHolder.getItemViewType()) {


            case 0:
                bindMajorTags(viewHolder, item, position);
                break;
            case 1:
                bindProfessionDistribution(viewHolder, item, position);
                break;
            case 2:
                bindSalarySection(viewHolder, item, position);
                break;
            case 3:
                bindCounterpartSection(viewHolder, item, position);
                break;
            case 4:
                bindCityRanking(viewHolder, item, position);
                break;
            case 5:
                bindIndustry(viewHolder, item, position);
                break;
            case 11:
                bindHint(viewHolder, item, position);
                break;
        }
    }
}
