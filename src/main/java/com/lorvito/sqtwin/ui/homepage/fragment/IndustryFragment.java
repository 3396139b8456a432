/*
 * Shows an industry distribution for a report as a donut pie chart plus a tag list that shares its
 * colors, inside a MajorReportPubZyActivity host. initView reads the colors, the no-data flag and
 * the report parameters from the host, sets up the chart, subscribes to "fragment_industry" events
 * and loads data unless the flag is set. loadReport requests the data, decrypts and parses it, and
 * fills chooseBeans before the subscriber fills the tags and calls fillPieChart. chooseBeans is
 * shared by the event handler and loadReport, so it is cleared before each reload.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.ForMajorPercentInfo;
import com.lorvito.sqtwin.bean.PubMajReportTbInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;
import com.lorvito.sqtwin.widget.flow.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class IndustryFragment extends BaseFragment {

    @BindView(R.id.pie_chart)
    PieChart mChart;

    @BindView(R.id.tag_flow)
    FlowTagLayout tagFlow;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_nulldata1)
    TextView tv_nulldata1;
    private TagAdapter tagAdapter;
    /**
     * Gets one entry per returned item in the second map step, with the color at the same index
     * and the value truncated to int; it is never trimmed, so callers must clear it before loading
     * again.
     */
    private ArrayList<ChooseBean1> chooseBeans;
    /**
     * Indexed by item position for both tags and slices, so tag i and slice i get the same color.
     */
    private int[] colors;
    private PubMajReportTbInfo reportInfo;
    /**
     * Taken from the host's isDistributed(); while true, no request is sent and tv_nulldata1 is
     * shown instead.
     */
    private boolean noDataFlag;

    @Override
    protected int getLayoutResource() {
        // Reuses the enterprise layout, so that layout must contain all four ids bound above.
        return R.layout.fragment_enterprise;}


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        tvNull.setText("计算中...");
        chooseBeans = new ArrayList<>();
        //初始化颜色数组
        colors = ((MajorReportPubZyActivity) getActivity()).getEnterpriseColors();
        //标记是否无数据 无数据时显示提示
        noDataFlag = ((MajorReportPubZyActivity) getActivity()).isDistributed();
        // Every host call here casts getActivity(), so this fragment only works inside
        // MajorReportPubZyActivity; any other host throws ClassCastException.
        tv_nulldata1.setVisibility(noDataFlag?View.VISIBLE:View.GONE);
        //获取年份等信息
        reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
        //流式布局 标签
        tagAdapter = new TagAdapter(getContext());
        tagFlow.setAdapter(tagAdapter);
        //饼状图
        initChart();
        // On each event, the flag and report info are read again from the host, so a change made
        // there after initView takes effect here.
        mRxManager.on("fragment_industry", new Action1() {
            public void refresh(Integer i) {
                noDataFlag=((MajorReportPubZyActivity) getActivity()).isDistributed();
                reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
                tv_nulldata1.setVisibility(noDataFlag?View.VISIBLE:View.GONE);
                if (!noDataFlag){//有数据的情况下更新数据
                    // Cleared first because the map step in loadReport appends; without this, tags
                    // from the previous load would stay in front of the new ones.
                    chooseBeans.clear();
                    loadReport(reportInfo);
                }else {
                    //无数据 清空图表
                    mChart.clear();
                }

            }

            @Override
            public void call(Object o) {
                // The event payload is cast to Integer, so posting any other type to this channel
                // throws.
                refresh((Integer) o);
            }
        });
        // First load on creation; later loads come only through the event handler.
        if (!noDataFlag){//有数据的情况下首次填充数据
            loadReport(reportInfo);
        }
    }

    /**
     * Hole radius 58 with a translucent ring to 61 gives a thin white ring inside the slices; the
     * legend is off because the tag list already pairs each name with its slice color.
     */
    private void initChart() {
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setDrawHoleEnabled(true); // 是否要画洞口
        mChart.setHoleColor(Color.WHITE);    // 中间洞口的颜色
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);          // 洞口半径
        mChart.setTransparentCircleRadius(61f);
        mChart.setExtraOffsets(5, 10, 5, 5);    // 饼状不要紧贴顶部边缘显示
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);         // 初始旋转角度
        mChart.setRotationEnabled(false);    // 禁止手动旋转
        mChart.setHighlightPerTapEnabled(true);// 点击高亮
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(true);

    }

    /**
     * 请求数据填充bean中的数据
     */
    private void loadReport(PubMajReportTbInfo info) {
        // Request parameters are passed as strings built from the report's major id, year and
        // degree.
        mRxManager.add(ApiClient.getService(3)
                .getIndustryData(String.valueOf(info.getMajorIdBase()),
                        String.valueOf(info.getYear()),
                        String.valueOf(info.getDegree()))
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, ForMajorPercentInfo>() {
                    @Override
                    public ForMajorPercentInfo call(String json) {
                        // A new Gson is built for each response; the date pattern only matters if
                        // the parsed bean has date fields.
                        Gson gson = new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .serializeNulls()
                                .create();
                        ForMajorPercentInfo info = gson.fromJson(json, ForMajorPercentInfo.class);
                        return info;
                    }
                }).
                        map(new Func1<ForMajorPercentInfo, ForMajorPercentInfo>() {
                            @Override
                            public ForMajorPercentInfo call(ForMajorPercentInfo forMajorPercentInfo) {
                                List<ForMajorPercentInfo.DataBean> data = forMajorPercentInfo.getData();
                                // Example: value "37.8" becomes a ChooseBean1 value of 37, since
                                // the float is truncated, not rounded.
                                for (int i = 0; i < data.size(); i++) {
                                    chooseBeans.add(new ChooseBean1(colors[i], data.get(i).getName(),(int) Float.parseFloat(data.get(i).getValue())));
                                }
                                return forMajorPercentInfo;
                            }
                        })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<ForMajorPercentInfo>(getActivity()) {
                    @Override
                    protected void onSuccess(ForMajorPercentInfo forMajorPercentInfo) {
                        // The "calculating" placeholder is hidden first and shown again only for
                        // the empty case.
                        tvNull.setVisibility(View.GONE);
                        List<ForMajorPercentInfo.DataBean> data = forMajorPercentInfo.getData();
                        AppLogger.info(data.toString());
                        // With an empty list, the tags and chart keep whatever they showed before;
                        // only the message changes.
                        if (data.size() == 0) {//无数据
                            tvNull.setText("暂无数据");
                            tvNull.setVisibility(View.VISIBLE);
                        } else {
                            //填充标签内容
                            tagAdapter.clearAndAddAll(chooseBeans);
                            //画图
                            fillPieChart(data);
                        }

                    }

                    @Override
                    protected void onFailure(String message) {
                        // On failure only the chart is cleared, so tags from an earlier load stay
                        // on screen.
                        mChart.clear();
                        tvNull.setText("网络异常");
                        tvNull.setVisibility(View.VISIBLE);
                    }
                }));


    }

    /**
     * 填充饼图
     */
    private void fillPieChart(List<ForMajorPercentInfo.DataBean> data) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Any value below 10 is drawn with weight 10 so small slices stay visible, while the label
        // keeps the real number: "4.5" gives weight 10 and label "4.5%", and "37.8" gives weight
        // 37.8 and label "37.8%".
        for (int i = 0; i < data.size(); i++) {
            //如果数据小于10变大 显示不全
            if (Float.parseFloat(data.get(i).getValue()) < 10) {
                entries.add(new PieEntry(10, data.get(i).getValue() + "%"));
            } else {
                entries.add(new PieEntry(Float.parseFloat(data.get(i).getValue()), data.get(i).getValue() + "%"));
            }

        }
        //数据集
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(3);
        // Slice values are hidden, so only the entry labels, the percent strings, are drawn in
        // white inside each slice.
        dataSet.setDrawValues(false);
        dataSet.setSelectionShift(8);
        //给画布设置颜色
        dataSet.setColors(colors);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        //填充数据
        PieData data1 = new PieData(dataSet);
        data1.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data1.setValueTextSize(11f);
        data1.setValueTextColor(Color.BLUE);
        mChart.setData(data1);
        // Forces a redraw so the new data shows right away.
        mChart.invalidate();
    }
}
