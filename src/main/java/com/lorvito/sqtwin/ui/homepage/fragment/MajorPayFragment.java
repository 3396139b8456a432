/*
 * Draws a line chart comparing the average salary of one major with related majors and with a
 * national figure, using settings taken from the hosting MajorReportPubZyActivity. initView reads
 * the report parameters, the tab colours and a no-data flag from that activity, and loads once if
 * data is available. It also subscribes to the "fragment_salary" event, so later parameter changes
 * reload the chart or clear it. loadSalary sends the parameters, decrypts and parses the reply,
 * and passes the salary block and series names to showSalaryChart. That method rebuilds the legend
 * and scales the Y axis in thousands. For each of the three series it adds a solid line over x 0
 * to 4 and an extended segment from 4 to 6.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.ForMajorAverageSalaryInfo;
import com.lorvito.sqtwin.bean.PubMajReportTbInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.widget.LableView1;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class MajorPayFragment extends BaseFragment{
    @BindView(R.id.tv_params)
    TextView params;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.tv_nulldata1)
    TextView tv_nulldata1;
    @BindView(R.id.linchart1)
    LineChart chart1;
    @BindView(R.id.lable1)
    LableView1 lable1;
    @BindView(R.id.ll_labels1)
    LinearLayout labels1;
    @BindView(R.id.ll_labels2)
    LinearLayout labels2;
    @BindView(R.id.ll_sum)
    LinearLayout llSum;
    /**
     * Colours come from the host. Index 0 is this major, 1 is related majors and 2 is the national
     * figure; legend names are read at the same indices, so name needs at least colors.length
     * entries.
     */
    private int[] colors;
    private String subject;

    /**
     * Holds the host's isDistributed() result. While true, no request is made and the no-data text
     * is shown.
     */
    private boolean isNoData;
    /**
     * This is the request body for getMajorAverageSalary, and it is re-read from the host on every
     * "fragment_salary" event.
     */
    private PubMajReportTbInfo report;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_majorpay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // This placeholder stays until the first response either replaces it or hides it.
        tv_null.setText("计算中...");

        subject = ((MajorReportPubZyActivity) getActivity()).getMajorType();
        colors = ((MajorReportPubZyActivity) getActivity()).getTabColors();
        report = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
        isNoData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
        tv_nulldata1.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        // On each event the flag and the parameters are re-read from the host, so the host must
        // update them before posting; the integer payload is ignored. Reloads pass true to
        // LoadingSubscriber, unlike the first load.
        mRxManager.on("fragment_salary",new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                isNoData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
                tv_nulldata1.setVisibility(isNoData ? View.VISIBLE : View.GONE);
                report = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
                if (!isNoData) {
                    loadSalary(report, true);
                } else {
                    // Clearing removes the old lines so nothing stale shows next to the no-data
                    // text.
                    chart1.clear();
                }
            }
        });
        llSum.setVisibility(View.GONE);
        if (!isNoData) {
            loadSalary(report, false);
        }
    }

    /**
     * 加载平均薪资
     */
    private void loadSalary(PubMajReportTbInfo param, boolean isSubmitChange) {
        // The reply is first run through decryptResponse and then parsed by Gson into
        // ForMajorAverageSalaryInfo. Gson uses the given date pattern and serializes nulls, and
        // this mapping happens before applySchedulers is composed.
        mRxManager.add(ApiClient.getService(3).getMajorAverageSalary(param)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, ForMajorAverageSalaryInfo>() {
                    @Override
                    public ForMajorAverageSalaryInfo call(String s) {
                        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create().fromJson(s,ForMajorAverageSalaryInfo.class);
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<ForMajorAverageSalaryInfo>(getActivity(), isSubmitChange) {
                    @Override
                    protected void onSuccess(ForMajorAverageSalaryInfo response) {
                        tv_null.setVisibility(View.GONE);
                        // A null salary block shows the no-data text; otherwise the chart is
                        // redrawn with the series names from the same result.
                        if (response.getData().getResult().getMajorAverageSalary() == null) {
                            tv_null.setVisibility(View.VISIBLE);
                            tv_null.setText("暂无数据");
                        } else {
                            showSalaryChart(response.getData().getResult().getMajorAverageSalary(),response.getData().getResult().getName());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                        // On failure the error text is shown, but a chart drawn earlier is not
                        // cleared.
                        tv_null.setVisibility(View.VISIBLE);
                        tv_null.setText("网络异常");
                    }
                }));
    }




    /**
     * Each of the three lists is read at indices 0 to 4, at size-2 and at size-1, so each needs at
     * least five entries. The last entry supplies only the axis maximum, and the size-2 entry ends
     * the extended segment and gives the last year of the range label.
     */
    private void showSalaryChart(ForMajorAverageSalaryInfo.DataBean.ResultBean.MajorAverageSalaryBeanX labels,List<String> name) {

        // The chart is cleared first so that a previous drawing never mixes with the new data.
        chart1.clear();

        if (labels != null) {

            float scaleMax = 0;
            List<ForMajorAverageSalaryInfo.DataBean.ResultBean.MajorAverageSalaryBeanX.MajorAverageSalaryBean> sub = labels.getMajorAverageSalary();
            List<ForMajorAverageSalaryInfo.DataBean.ResultBean.MajorAverageSalaryBeanX.RelatedMajorAverageSalaryBean> related = labels.getRelatedMajorAverageSalary();
            List<ForMajorAverageSalaryInfo.DataBean.ResultBean.MajorAverageSalaryBeanX.NationalMajorAverageSalaryBean> yingchou = labels.getNationalMajorAverageSalary();

            // Years arrive as strings and must parse as integers; the range runs from the first
            // entry to the one before last.
            lable1.setDataList(Integer.parseInt(sub.get(0).getYear()), Integer.parseInt(sub.get(sub.size() - 2).getYear()));
            // Both legend rows are emptied before refilling, so repeated loads do not stack
            // duplicate labels.
            labels1.removeAllViews();
            labels2.removeAllViews();

            // One legend item is made per colour; the first three go in the top row and the rest
            // in the second. For example, four colours put names 0 to 2 in labels1 and name 3 in
            // labels2.
            for (int i = 0; i < colors.length; i ++) {
                LinearLayout label = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.label_part, null);
                ImageView iv = ButterKnife.findById(label, R.id.iv_label_color);
                iv.setBackgroundColor(colors[i]);
                TextView tv = ButterKnife.findById(label, R.id.tv_label_name);
                tv.setText(name.get(i));
                if(i<3)labels1.addView(label);else labels2.addView(label);
            }
            ChartUtils.initLineChart(chart1);
            chart1.setHighlightPerTapEnabled(false);

            YAxis axis = chart1.getAxisLeft();
            axis.setGridColor(getContext().getResources().getColor(R.color.app_unfocus));

            // Y axis maximum in thousands, rounded up to a multiple of ten
            float mul0 = Float.parseFloat("".equals(sub.get(sub.size() - 1).getMaxYAxis()) ? "0" : sub.get(sub.size() - 1).getMaxYAxis());
            float mul1 = Float.parseFloat("".equals(yingchou.get(yingchou.size() - 1).getMaxYAxis()) ? "0" : yingchou.get(yingchou.size() - 1).getMaxYAxis());
            float mul2 = Float.parseFloat("".equals(related.get(related.size() - 1).getMaxYAxis()) ? "0" : related.get(related.size() - 1).getMaxYAxis());
            // Empty maxima count as 0. Example: "23500", "18000", "" gives 23.5, rounded up to 24,
            // which the loop raises to 30, so the axis gets 30. All zero keeps 0.
            scaleMax = (float) Math.ceil(Math.max (Math.max(mul0,mul1),mul2)/1000);
            while ((int)scaleMax%10 != 0) scaleMax += 1;

            axis.setAxisMaximum((int)scaleMax);
            axis.setDrawAxisLine(false);
            axis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Values are already in thousands, so a value of 1234 is shown as "1,234K".
                    DecimalFormat format = new DecimalFormat("###,###,###,##0");
                    return format.format(value) + "K";
                }
            });

            XAxis bottomAxis = chart1.getXAxis();
            bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            bottomAxis.setDrawGridLines(false);
            // The x values are list positions 0 to 6, not years, so axis labels are hidden and the
            // year range view is shown instead.
            bottomAxis.setDrawLabels(false);
            bottomAxis.setAxisMinimum(0);
            LineData dataSets = new LineData();

            /* 全国平均 */
            ArrayList<Entry> valuesYc = new ArrayList<>();
            // Each point is placed at x equal to its index and divided by 1000 to match the axis.
            // Empty and "-" values are skipped, leaving gaps instead of zeros; for example, "8500"
            // at index 2 becomes (2, 8.5).
            for (int i = 0; i < 5; i ++) {
                if (!yingchou.get(i).getAverageSalary().equals("") && !yingchou.get(i).getAverageSalary().equals("-")) {
                    valuesYc.add(new Entry(i, Float.parseFloat(yingchou.get(i).getAverageSalary()) / 1000));
                }
            }
            if (valuesYc.size() != 0) {
                // The set label is null because the legend is built separately above.
                LineDataSet lineDataSetYc= new LineDataSet(valuesYc, null);
                ChartUtils.styleLine(lineDataSetYc, colors[2]);
                dataSets.addDataSet(lineDataSetYc);
            }
            // The extended segment joins point 4 to the size-2 entry drawn at x = 6, using
            // styleExtendedLine in the same colour. If only one end is valid, the set holds a
            // single entry.
            ArrayList<Entry> valuesYcR = new ArrayList<>();
            if (!yingchou.get(4).getAverageSalary().equals("") && !yingchou.get(4).getAverageSalary().equals("-")) {
                valuesYcR.add(new Entry(4, Float.parseFloat(yingchou.get(4).getAverageSalary()) / 1000));
            }
            if (!yingchou.get(yingchou.size() - 2).getAverageSalary().equals("") && !yingchou.get(yingchou.size() - 2).getAverageSalary().equals("-")) {
                valuesYcR.add(new Entry(6, Float.parseFloat(yingchou.get(yingchou.size() - 2).getAverageSalary()) / 1000));
            }
            if (valuesYcR.size() != 0) {
                LineDataSet lineDataSetYcR= new LineDataSet(valuesYcR, null);
                ChartUtils.styleExtendedLine(lineDataSetYcR, colors[2]);
                dataSets.addDataSet(lineDataSetYcR);
            }

            /* 相关专业平均 */
            ArrayList<Entry> valuesRm = new ArrayList<>();
            // Related majors follow the same solid-plus-extended pattern as the national series,
            // in colors[1].
            for(int i = 0; i < 5; i ++) {
                if (!related.get(i).getAverageSalary().equals("") && !related.get(i).getAverageSalary().equals("-")) {
                    valuesRm.add(new Entry(i, Float.parseFloat(related.get(i).getAverageSalary()) / 1000));
                }
            }
            if (valuesRm.size() != 0) {
                LineDataSet lineDataSetRm= new LineDataSet(valuesRm, null);
                ChartUtils.styleLine(lineDataSetRm, colors[1]);
                dataSets.addDataSet(lineDataSetRm);
            }
            ArrayList<Entry> valuesRmR = new ArrayList<>();
            if (!related.get(4).getAverageSalary().equals("") && !related.get(4).getAverageSalary().equals("-")) {
                valuesRmR.add(new Entry(4, Float.parseFloat(related.get(4).getAverageSalary()) / 1000));
            }
            if (!related.get(related.size() - 2).getAverageSalary().equals("") && !related.get(related.size() - 2).getAverageSalary().equals("-")) {
                valuesRmR.add(new Entry(6, Float.parseFloat(related.get(related.size() - 2).getAverageSalary()) / 1000));
            }
            if (valuesRmR.size() != 0) {
                LineDataSet lineDataSetRmR= new LineDataSet(valuesRmR, null);
                ChartUtils.styleExtendedLine(lineDataSetRmR, colors[1]);
                dataSets.addDataSet(lineDataSetRmR);
            }

            /* 本专业平均 */
            ArrayList<Entry> values = new ArrayList<>();
            // This major follows the same pattern in colors[0] and is added last, after the other
            // two series.
            for (int i = 0; i < 5; i ++) {
                if (!sub.get(i).getAverageSalary().equals("") && !sub.get(i).getAverageSalary().equals("-")) {
                    values.add(new Entry(i, Float.parseFloat(sub.get(i).getAverageSalary()) / 1000));
                }
            }
            if (values.size() != 0) {
                LineDataSet lineDataSet= new LineDataSet(values, null);
                ChartUtils.styleLine(lineDataSet, colors[0]);
                dataSets.addDataSet(lineDataSet);
            }
            ArrayList<Entry> valuesR = new ArrayList<>();
            if (!sub.get(4).getAverageSalary().equals("") && !sub.get(4).getAverageSalary().equals("-")) {
                valuesR.add(new Entry(4, Float.parseFloat(sub.get(4).getAverageSalary()) / 1000));
            }
            if (!sub.get(sub.size() - 2).getAverageSalary().equals("") && !sub.get(sub.size() - 2).getAverageSalary().equals("-")) {
                valuesR.add(new Entry(6, Float.parseFloat(sub.get(sub.size() - 2).getAverageSalary()) / 1000));
            }
            if (valuesR.size() != 0) {
                LineDataSet lineDataSetR= new LineDataSet(valuesR, null);
                ChartUtils.styleExtendedLine(lineDataSetR, colors[0]);
                dataSets.addDataSet(lineDataSetR);
            }

            // The data is only attached when this major has at least one point. If only the
            // related or national values exist, the chart stays cleared.
            if (values.size() != 0 || valuesR.size() != 0) {
                chart1.setData(dataSets);
                chart1.invalidate();
            }
        }
    }
}
