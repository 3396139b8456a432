/*
 * Draws a line chart that compares rates for a major, for related majors and for the national
 * figure, using report parameters held by the host MajorReportPubZyActivity. initView reads the
 * report info, tab colors and the isDistributed flag from the host. Unless that flag is true, it
 * calls loadCounterparts; the "fragment_counterparts" event repeats the same check to reload or
 * clear the chart. loadCounterparts decrypts and parses the response and passes its series and
 * names to drawChart, which rebuilds the legend rows, the y-axis limit and up to six datasets. The
 * legend and the series share colors: index 0 for the major, 1 for related majors and 2 for
 * national.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.ForMajorProCounterpartsInfo;
import com.lorvito.sqtwin.bean.PubMajReportTbInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.utils.helper.NumberUtils;
import com.lorvito.sqtwin.widget.LableView1;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class SuitedRateFragment extends BaseFragment {
    @BindView(R.id.lable2)
    LableView1 lable2;
    @BindView(R.id.linchart2)
    LineChart linchart2;
    @BindView(R.id.tv_params)
    TextView tvParams;
    @BindView(R.id.ll_labels1)
    LinearLayout labels1;
    @BindView(R.id.ll_labels2)
    LinearLayout labels2;
    @BindView(R.id.ll_sum)
    LinearLayout llSum;
    @BindView(R.id.tv_nulldata1)
    TextView tv_nulldata1;
    @BindView(R.id.tv_null)
    TextView tv_null;


    private PubMajReportTbInfo reportInfo;
    /**
     * Copy of the host's isDistributed() result; when true, the no-data text is shown and no
     * request is made.
     */
    private boolean noData;
    private String majorName;
    /**
     * Tab colors from the host; drawChart makes one legend row per entry, so the name list must
     * have at least as many items.
     */
    private int[] colors;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_suitedrate;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        tv_null.setText("计算中...");
        reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
        colors = ((MajorReportPubZyActivity) getActivity()).getTabColors();
        majorName = ((MajorReportPubZyActivity) getActivity()).getMajorType();
        noData = ((MajorReportPubZyActivity) getActivity()).isDistributed();

        tv_nulldata1.setVisibility(noData ? View.VISIBLE : View.GONE);
        if (!noData) {
            // The first load passes false for isShowLoading, while reloads from the event pass
            // true.
            loadCounterparts(reportInfo, false);
        }

        // Each time the event fires, the flag and report info are read again from the host, so a
        // changed report is fetched again; the Integer payload is not used.
        mRxManager.on("fragment_counterparts", new Action1<Integer>() {
            @Override
            public void call(Integer o) {
                noData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
                tv_nulldata1.setVisibility(noData ? View.VISIBLE : View.GONE);

                reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
                if (!noData) {
                    loadCounterparts(reportInfo, true);
                } else {
                    // Clearing in the no-data case keeps the previous chart from staying on
                    // screen.
                    linchart2.clear();
                }
            }
        });

        llSum.setVisibility(View.GONE);

    }

    /**
     * 专业同类跟踪
     */
    private void loadCounterparts(PubMajReportTbInfo info, boolean isShowLoading) {
        // The response is decrypted to a JSON string and parsed with Gson, using the given date
        // pattern, before applySchedulers is applied; mRxManager tracks the subscription.
        mRxManager.add(ApiClient.getService(3)
                .getMajorProfessionalCounterparts(info)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, ForMajorProCounterpartsInfo>() {
                    @Override
                    public ForMajorProCounterpartsInfo call(String json) {
                        return new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .serializeNulls()
                                .create()
                                .fromJson(json, ForMajorProCounterpartsInfo.class);
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<ForMajorProCounterpartsInfo>(getActivity(), isShowLoading) {
                    @Override
                    protected void onSuccess(ForMajorProCounterpartsInfo info) {
                        tv_null.setVisibility(View.GONE);
                        // Hides the computing text, then draws from the counterparts block and the
                        // result's name list.
                        drawChart(info.getData().getResult().getMajorProfessionalCounterparts(), info.getData().getResult().getName());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failed request replaces the computing text with the network-error text
                        // and shows it.
                        tv_null.setText("网络异常");
                        tv_null.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * 专业同类跟踪百分比最大
     */
    private int maxPercent(String one, String two, String three) {
        // Turns each non-null, non-empty fraction string into a truncated whole percent and
        // returns NumberUtils.max of those values; for example "0.473", "0.31" and "" give the
        // candidates 47 and 31. Each non-empty value must parse as a float.
        List<Integer> list = new ArrayList<>();
        if (one != null && !one.equals("")) {
            list.add((int) (Float.parseFloat(one) * 100));
        }
        if (two != null && !two.equals("")) {
            list.add((int) (Float.parseFloat(two) * 100));
        }
        if (three != null && !three.equals("")) {
            list.add((int) (Float.parseFloat(three) * 100));
        }
        return NumberUtils.max(list);
    }

    /**
     * 绘制专业同类跟踪折线图
     */
    private void drawChart(ForMajorProCounterpartsInfo.DataBean.ResultBean.MajorProfessionalCounterpartsBeanX counterparts, List<String> names) {
        // Removes the previous chart data before rebuilding, so repeated events do not stack
        // series.
        linchart2.clear();

        List<ForMajorProCounterpartsInfo.DataBean.ResultBean.MajorProfessionalCounterpartsBeanX.MajorProfessionalCounterpartsBean>
                majorTBList = counterparts.getMajorProfessionalCounterparts();
        List<ForMajorProCounterpartsInfo.DataBean.ResultBean.MajorProfessionalCounterpartsBeanX.RelatedMajorProfessionalCounterpartsBean>
                relatedTBList = counterparts.getRelatedMajorProfessionalCounterparts();
        List<ForMajorProCounterpartsInfo.DataBean.ResultBean.MajorProfessionalCounterpartsBeanX.NationalMajorProfessionalCounterpartsBean>
                nationalTBList = counterparts.getNationalMajorProfessionalCounterparts();

        // Year labels run from the first element's year to the second-to-last element's year; that
        // element is also the one drawn at x=6 below.
        lable2.setDataList(Integer.parseInt(majorTBList.get(0).getYear()), Integer.parseInt(majorTBList.get(majorTBList.size() - 2).getYear()));

        /**添加标签 */
        labels1.removeAllViews();
        // Both legend rows are emptied first, so each draw replaces the labels instead of adding
        // to them.
        labels2.removeAllViews();
        // The first three labels go into labels1 and the rest into labels2; names.get(i) needs
        // names to have at least colors.length items.
        for (int i = 0; i < colors.length; i++) {
            // Inflated with no parent, so the root's layout_ attributes are not applied and
            // addView gives the row default layout params.
            LinearLayout labePart = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.label_part, null);
            ImageView colorSq = ButterKnife.findById(labePart, R.id.iv_label_color);
            colorSq.setBackgroundColor(colors[i]);
            TextView textView = ButterKnife.findById(labePart, R.id.tv_label_name);
            textView.setText(names.get(i));
            if (i < 3) {
                labels1.addView(labePart);
            } else {
                labels2.addView(labePart);
            }
        }

        //图表基本配置
        ChartUtils.initChart(linchart2);
        linchart2.setHighlightPerTapEnabled(false);
        YAxis leftAxis = linchart2.getAxisLeft();
        leftAxis.setGridColor(getContext().getResources().getColor(R.color.app_unfocus));

        // The y-axis top comes from getMaxYAxis on the last element of each list, as a percent,
        // rounded up by the loop below to a multiple of 10; for example 47 becomes 50, while 60
        // stays 60.
        int max = maxPercent(majorTBList.get(majorTBList.size() - 1).getMaxYAxis(),
                relatedTBList.get(relatedTBList.size() - 1).getMaxYAxis(),
                nationalTBList.get(nationalTBList.size() - 1).getMaxYAxis());
        // 向上取整到 10 的倍数
        while (max % 10 != 0) {
            max += 1;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setDrawAxisLine(false);
        // Labels show the value rounded to a whole number, with thousands grouping and a percent
        // sign, so 25.6 shows as "26%".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat df = new DecimalFormat("###,###,###,##0");
                String s = df.format(value) + "%";
                return s;
            }
        });

        XAxis xAxis = linchart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//此折线图数据在图表x轴底端显示
        xAxis.setDrawGridLines(false);
        // X labels are hidden; the minimum of 0 matches the index of the first point.
        xAxis.setDrawLabels(false);
        xAxis.setAxisMinimum(0);

        LineData dataSets = new LineData();
        // The national series uses the first five elements as x 0 to 4. It skips rates that are ""
        // or "-" and truncates fraction times 100, so "0.256" plots as 25. Each list must have at
        // least five elements, with non-null rates.
        ArrayList<Entry> values1 = new ArrayList<>();//全国,1～5
        for (int i = 0; i < 5; i++) {
            if (!nationalTBList.get(i).getRate().equals("") && !nationalTBList.get(i).getRate().equals("-")) {
                values1.add(new Entry(i, (int) (Float.parseFloat(nationalTBList.get(i).getRate()) * 100)));
            }
        }
        if (values1.size() != 0) {
            // The dataset label is null; the rows built above act as the legend.
            LineDataSet set1 = new LineDataSet(values1, null);
            ChartUtils.styleDataSet(set1, colors[2]);
            dataSets.addDataSet(set1); // add the datasets
        }

        // The tail segment joins x=4 to x=6, where the second-to-last element is drawn in the tail
        // style. Its values are not truncated, so "0.256" plots as 25.6.
        ArrayList<Entry> values12 = new ArrayList<>();//全国
        if (!nationalTBList.get(4).getRate().equals("") && !nationalTBList.get(4).getRate().equals("-")) {
            values12.add(new Entry(4, Float.parseFloat(nationalTBList.get(4).getRate()) * 100));
        }
        if (!nationalTBList.get(nationalTBList.size() - 2).getRate().equals("") && !nationalTBList.get(nationalTBList.size() - 2).getRate().equals("-")) {
            values12.add(new Entry(6, Float.parseFloat(nationalTBList.get(nationalTBList.size() - 2).getRate()) * 100));
        }
        if (values12.size() != 0) {
            LineDataSet setNull = new LineDataSet(values12, null);
            ChartUtils.styleTailDataSet(setNull, colors[2]);
            dataSets.addDataSet(setNull); // add the datasets
        }

        // The related-major series is built the same way, in colors[1].
        ArrayList<Entry> values2 = new ArrayList<>();//专业同类，1～5
        for (int i = 0; i < 5; i++) {
            if (!relatedTBList.get(i).getRate().equals("") && !relatedTBList.get(i).getRate().equals("-")) {
                values2.add(new Entry(i, (int) (Float.parseFloat(relatedTBList.get(i).getRate()) * 100)));
            }
        }
        if (values2.size() != 0) {
            LineDataSet set2 = new LineDataSet(values2, null);
            ChartUtils.styleDataSet(set2, colors[1]);
            dataSets.addDataSet(set2); // add the datasets
        }

        // Tail of the related-major series: x=4 and the second-to-last element at x=6, using the
        // same skip rule.
        ArrayList<Entry> values21 = new ArrayList<>();//专业同类
        if (!relatedTBList.get(4).getRate().equals("") && !relatedTBList.get(4).getRate().equals("-")) {
            values21.add(new Entry(4, Float.parseFloat(relatedTBList.get(4).getRate()) * 100));
        }
        if (!relatedTBList.get(relatedTBList.size() - 2).getRate().equals("") && !relatedTBList.get(relatedTBList.size() - 2).getRate().equals("-")) {
            values21.add(new Entry(6, Float.parseFloat(relatedTBList.get(relatedTBList.size() - 2).getRate()) * 100));
        }
        if (values21.size() != 0) {
            LineDataSet setNull = new LineDataSet(values21, null);
            ChartUtils.styleTailDataSet(setNull, colors[1]);

            dataSets.addDataSet(setNull); // add the datasets
        }

        // The major series is built the same way, in colors[0].
        ArrayList<Entry> values3 = new ArrayList<>();//专业 1～5
        for (int i = 0; i < 5; i++) {
            if (!majorTBList.get(i).getRate().equals("") && !majorTBList.get(i).getRate().equals("-")) {
                values3.add(new Entry(i, (int) (Float.parseFloat(majorTBList.get(i).getRate()) * 100)));
            }
        }
        if (values3.size() != 0) {
            LineDataSet set3 = new LineDataSet(values3, null);
            ChartUtils.styleDataSet(set3, colors[0]);

            dataSets.addDataSet(set3); // add the datasets
        }

        // Tail of the major series, built by the same rule.
        ArrayList<Entry> values31 = new ArrayList<>();//专业
        if (!majorTBList.get(4).getRate().equals("") && !majorTBList.get(4).getRate().equals("-")) {
            values31.add(new Entry(4, Float.parseFloat(majorTBList.get(4).getRate()) * 100));
        }
        if (!majorTBList.get(majorTBList.size() - 2).getRate().equals("") && !majorTBList.get(majorTBList.size() - 2).getRate().equals("-")) {
            values31.add(new Entry(6, Float.parseFloat(majorTBList.get(majorTBList.size() - 2).getRate()) * 100));
        }
        if (values31.size() != 0) {
            LineDataSet setNull = new LineDataSet(values31, null);
            ChartUtils.styleTailDataSet(setNull, colors[0]);

            dataSets.addDataSet(setNull); // add the datasets
        }

        // The chart gets data only if the major series or its tail has a point; otherwise it stays
        // cleared, even when the other series have points.
        if (values3.size() != 0 || values31.size() != 0) {
            linchart2.setData(dataSets);
            linchart2.invalidate();
        }

    }
}
