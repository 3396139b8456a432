/*
 * Shows a donut pie chart and a coloured tag list of name/percentage pairs for the report held by
 * the host MajorReportPubZyActivity. initView takes the colours, report and isDistributed flag
 * from the activity, styles the chart, and loads once unless the flag is set. A
 * "fragment_enterprise" event handler rereads these values, then either reloads or clears the
 * chart. loadPercentData turns each response item into a ChooseBean1 in beanList. On success it
 * gives beanList to the tag adapter and the raw items to showPieChart. Tag i and slice i both take
 * colors[i].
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
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;
import com.lorvito.sqtwin.widget.flow.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class EnterpriseFragment extends BaseFragment {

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
     * Tag items for the latest response. They are appended in the second mapping step, so the
     * event handler clears the list before each reload.
     */
    private ArrayList<ChooseBean1> beanList;
    private PubMajReportTbInfo reportInfo;
    /**
     * Colours from the activity's getEnterpriseColors, used by index for both the tags and the pie
     * slices.
     */
    private int[] colors;
    private boolean noData;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_enterprise;
    }

    @Override
    protected void initView() {
        tvNull.setText("计算中...");
        beanList = new ArrayList<>();
        colors = ((MajorReportPubZyActivity) getActivity()).getEnterpriseColors();
        reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
        tagAdapter = new TagAdapter(getContext());
        tagFlow.setAdapter(tagAdapter);
        noData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
        tv_nulldata1.setVisibility((noData) ? View.VISIBLE : View.GONE);
        // Chart styling is set once here. Later loads only replace the chart's data.
        setupChart();
        if(!noData){
            loadPercentData(reportInfo);
        }


        mRxManager.on("fragment_enterprise", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // The Integer argument is unused. The flag and report are reread from the activity
                // on every event.
                noData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
                reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
                tv_nulldata1.setVisibility((noData) ? View.VISIBLE : View.GONE);
                if (!noData) {
                    beanList.clear();
                    loadPercentData(reportInfo);
                } else {

                    // Only the chart is cleared on this path. tagAdapter keeps whatever it last
                    // held.
                    mChart.clear();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
    }



    private void setupChart() {
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        //显示成圆环状
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // A hole of 58% of the radius plus a translucent ring out to 61% gives the donut look.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        //触摸旋转
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(true);
    }

    private void loadPercentData(PubMajReportTbInfo info) {

        mRxManager.add(ApiClient.getService(3).getMajorPercent(String.valueOf(info.getMajorIdBase()), String.valueOf(info.getYear()), String.valueOf(info.getDegree()))
                .compose(RxTransformers.<String>decryptResponse())
                .map(new Func1<String, ForMajorPercentInfo>() {
                    @Override
                    public ForMajorPercentInfo call(String s) {
                        ForMajorPercentInfo bean = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create().fromJson(s, ForMajorPercentInfo.class);
                        return bean;
                    }
                })
                .map(new Func1<ForMajorPercentInfo, ForMajorPercentInfo>() {
                    @Override
                    public ForMajorPercentInfo call(ForMajorPercentInfo bean) {
                        List<ForMajorPercentInfo.DataBean> list = bean.getData();
                        for (int i = 0; i < list.size(); i++) {
                            // Each value string is parsed as a float and cut to an int for the
                            // tag, so "12.7" becomes 12. Item i takes colors[i].
                            beanList.add(new ChooseBean1(colors[i], list.get(i).getName(), (int) Float.parseFloat(list.get(i).getValue())));
                        }
                        return bean;
                    }
                })
                .compose(RxTransformers.<ForMajorPercentInfo>applySchedulers())
                .subscribe(new LoadingSubscriber<ForMajorPercentInfo>(getActivity()) {
                    @Override
                    protected void onSuccess(ForMajorPercentInfo bean) {
                        tvNull.setVisibility(View.GONE);

                        List<ForMajorPercentInfo.DataBean> list = bean.getData();
                        // An empty list shows the no-data text and leaves the chart and tags as
                        // they were.
                        if (list.size() == 0) {
                            tvNull.setText("暂无数据");
                            tvNull.setVisibility(View.VISIBLE);
                        } else {
                            // Tags get beanList, which the mapping step built from the same items
                            // in the same order as the slices.
                            tagAdapter.clearAndAddAll(beanList);
                            showPieChart(list);
                        }
                    }

                    @Override
                    protected void onFailure(String msgfficeFailure) {
                        // On failure only the chart is cleared before the network error text is
                        // shown.
                        mChart.clear();
                        tvNull.setText("网络异常");
                        tvNull.setVisibility(View.VISIBLE);
                    }
                }));
    }

    private void showPieChart(List<ForMajorPercentInfo.DataBean> list) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (int i = 0; i < list.size(); i++) {
            // Values under 10 are drawn with a weight of 10 so small slices stay visible, while
            // the label keeps the real figure. For example, "3.5" becomes a slice of weight 10
            // labelled "3.5%". Slice sizes therefore follow the adjusted weights, not the exact
            // percentages.
            if (Float.parseFloat(list.get(i).getValue()) < 10) {
                entries.add(new PieEntry(10, list.get(i).getValue() + "%"));

            } else {
                entries.add(new PieEntry(Float.parseFloat(list.get(i).getValue()), list.get(i).getValue() + "%"));

            }
        }

        // The label is null because the legend is turned off in setupChart.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(3f);
        //饼图上的数字
        dataSet.setDrawValues(false);
        //值线距图形外部的偏移
        dataSet.setSelectionShift(8f);
        dataSet.setColors(colors);
        //饼图文字的位置
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLUE);
        mChart.setData(data);
        mChart.invalidate();

    }
}
