/*
 * Shows a line chart of the user's score in one subject across exams, with a drop-down list for
 * choosing the subject. initView reads the "ScoreTrend" extra, builds the drop-down (subject list
 * page and chart content) through setupTabs, and then fetches trend data. On success, drawChart
 * plots "语文" first. That first draw also collects the subject names and fills the drop-down list,
 * and picking a row later redraws through drawChart with the chosen subject. trendData,
 * subjectTitles, scoreMarks and titleCount are shared by the fetch callback, drawChart and the
 * list click handler.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.AreaAdapter1;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.bean.MyScoreMakBean;
import com.lorvito.sqtwin.bean.ScoreChartTrend;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.MyScoreMask;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描 述 成绩趋势表
 */

public class ScoreTrendActicity extends BaseActivity {
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.dropmenu)
    DropDownMenu dropmenu;
    @BindView(R.id.loading_tip)
    LoadingTip mLoadingTip;

    private List<View> pageViews = new ArrayList<>();

    private AreaAdapter1 adapter;

    /**
     * The single entry is only the initial tab text passed to the drop-down menu.
     */
    private String[] subjects = {
            "语文"
    };

    private String tag = "ScoreTrendActicity";

    private LineChart lineChart;
    private ArrayList<String> subjectNames=new ArrayList<>();
    private ArrayList<MyScoreMakBean> scoreMarks=new ArrayList<>();
    private ArrayList<String> subjectTitles = new ArrayList<>();
    private ScoreChartTrend trendData;
    /**
     * Stays 0 until subject titles have been collected once, which keeps later redraws from adding
     * them again.
     */
    private int titleCount=0;
    private MyScoreInfo1 scoreInfo;
    private List<MyScoreInfo1.DataBean._1Bean> termList;

    private void setupTabs() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_recy,null);
        RecyclerView recyclerView = ButterKnife.findById(view,R.id.recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        DividerLine dividerLine=new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.app_bottom_colour));
        recyclerView.addItemDecoration(dividerLine);

        //recyclerView的添加
        adapter = new AreaAdapter1(this,subjectNames);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position) {
                return false;
            }
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object item, int position) {
                // The list position indexes subjectTitles, which is valid because the adapter rows
                // were added from that same list. Rows exist only after the first drawChart, so
                // trendData is already set when a row is clicked.
                drawChart(lineChart,trendData,subjectTitles.get(position));
                dropmenu.setTabText(subjectTitles.get(position));
                dropmenu.setTabTextColor(getResources().getColor(R.color.app_focus));
                dropmenu.closeMenu();
            }
        });

        pageViews.clear();
        pageViews.add(view);
        View chartView = getLayoutInflater().inflate(R.layout.item_line_chart, null);
        lineChart = (LineChart) chartView.findViewById(R.id.line_chart);
        dropmenu.setDrawablePadding(-460);
        dropmenu.setPadRight(150);
        //初始化dropMenu
        dropmenu.setDropDownMenu(Arrays.asList(subjects), pageViews,chartView);
    }

    /**
     * For each exam record, adds a marker entry (grade and name), and for the score whose subject
     * equals title, adds a chart point at the next x, starting at 1. It tracks the highest
     * matching score for the y-axis.
     */
    private void drawChart(LineChart lineChart, ScoreChartTrend bean, String title) {
        ChartUtils.initChart(lineChart);
        // 圆点折线

        ArrayList<Entry> xValues = new ArrayList<>();//折线图数据集合

        scoreMarks.clear();

        // Counts matched points starting at 1, so after the loop it is one past the last x.
        int i = 1;
        int maxScore1=0;//最高成绩
        for (ScoreChartTrend.DataBean x : bean.getData()
                ) {
            MyScoreMakBean myScoreMakBean = new MyScoreMakBean();
            myScoreMakBean.setGrade(x.getGrade());
            myScoreMakBean.setMiddleEnd(x.getName());
            for (ScoreChartTrend.DataBean.ScoreBean Y : x.getScore()
                    ) {
                // Titles are gathered only while titleCount is 0. Because titleCount is raised
                // after the first record, the subject list comes from the first record's scores.
                if (titleCount==0){
                    subjectTitles.add(Y.getSubject());
                    AppLogger.debug(tag+"-------我是添加TitleAdapte"+Y.getSubject());
                }

                if (title.equals(Y.getSubject())){

                    // A record without the chosen subject still adds a marker entry but no chart
                    // point.
                    myScoreMakBean.setScore(String.valueOf(Y.getScore()));
                    myScoreMakBean.setSubject(Y.getSubject());
                    xValues.add(new Entry(i, Y.getScore()));
                    i++;
                    if (Y.getScore()>maxScore1){
                        maxScore1=Y.getScore();
                    }
                }
            }
            // After the first record, the gathered titles are pushed to the list once and
            // titleCount is raised, so later records and later calls skip this step.
            if (adapter.getData().size()==0  && titleCount==0){
                adapter.addItems(subjectTitles);
                titleCount++;
                AppLogger.debug(tag+"--------"+titleCount);
            }
            scoreMarks.add(myScoreMakBean);

        }

        // The marker gets scoreMarks so it can show a record's details when a point is touched.
        MyScoreMask mv = new MyScoreMask(mContext, R.layout.myscore_custom_marker_view,scoreMarks);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv); // Set the marker to the chart
        // 不能双击缩放
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDragEnabled(false);//是否可以拖动
        lineChart.setScaleEnabled(false);//是否可以缩放

        lineChart.setDragOffsetY(0);
        XAxis xAxis = lineChart.getXAxis();
        lineChart.setLogEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // --i gives the number of points, with at least 5 used for the x-axis top. Label count is
        // that value minus 1, but at least 4. For example, 3 points give an axis of 1 to 5 with 4
        // labels, and 7 points give 1 to 7 with 6 labels.
        int maxScore=--i < 5?5:i;
        xAxis.setAxisMaximum((float) maxScore);
        xAxis.setAxisMinimum(1f);
        maxScore = maxScore -1 < 5 ?4:maxScore -1;
        xAxis.setLabelCount(maxScore);
        // Points sit on whole-number x values, so labels are printed without decimals.
        xAxis.setValueFormatter(new IAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                AppLogger.debug(tag+"value--"+value+"-----"+axis);
                DecimalFormat mFormat;
                mFormat = new DecimalFormat("#####0");
                return mFormat.format(value);
            }
        });
        YAxis axisLeft =  lineChart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(mContext.getResources().getColor(R.color.app_unfocus));
        axisLeft.setAxisMinimum(0f);
        // The y-axis top is the highest score plus 50, or 150 when no score is above 0. For
        // example, a top score of 120 gives a maximum of 170 and (120+100)/20-2 = 9 labels, and no
        // score gives 150 and 5 labels.
        maxScore = maxScore1!=0?( maxScore1+50):150;
        axisLeft.setAxisMaximum((float) maxScore);
        axisLeft.setLabelCount(( maxScore1!=0?( maxScore1+100):150) /20-2);
        axisLeft.setValueFormatter(new IAxisValueFormatter(){

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat mFormat;
                mFormat = new DecimalFormat("###,###,#####0");
                return mFormat.format(value)+"分";
            }
        });
        LineDataSet dataSet = new LineDataSet(xValues, null);

        dataSet.setColor(mContext.getResources().getColor(R.color.app_focus));
        dataSet.setCircleColor(mContext.getResources().getColor(R.color.app_focus));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(4.5f);
        dataSet.setCircleHoleRadius(3.5f);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(50);
        dataSet.setFillColor(mContext.getResources().getColor(R.color.main_color));
        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false);

        // Setting data alone does not redraw, so invalidate forces the chart to draw again.
        lineChart.setData(lineData);
        lineChart.invalidate();
        AppLogger.debug(tag+"表格初始化完毕");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_trend;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        toolTitleLeft.setText("分数趋势");
        toolTitleRight.setVisibility(View.GONE);
        // The launching intent must carry extras holding a MyScoreInfo1 under "ScoreTrend", or the
        // next line fails.
        scoreInfo= getIntent().getExtras().getParcelable("ScoreTrend");

        termList = scoreInfo.getData().getSemesters();
        AppLogger.debug(tag+"-----"+termList.toString());

        // Must run before the request, because drawChart uses the lineChart and adapter that
        // setupTabs creates.
        setupTabs();

        AppLogger.debug(tag+scoreInfo.toString());
        mRxManager.add(ApiClient.getService(3).scoreChartTrend(getSqtUser().getGid())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<ScoreChartTrend>(mContext) {
                    @Override
                    protected void onSuccess(ScoreChartTrend bean) {
                        mLoadingTip.setViewGone();
                        trendData=bean;
                        AppLogger.info("成绩趋势    "+String.valueOf(bean.getData()));
                            // With no records, the no-record tip is shown and drawChart is never
                            // called, so the subject list stays empty.
                            if (bean.getData()==null || bean.getData().size()==0){
                                mLoadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                            }else {
                                drawChart(lineChart,trendData,"语文");
                            }
                    }

                    @Override
                    protected void onFailure(String message) {
                    }
                })
        );

    }


    @OnClick({R.id.rel_back})
    public void onViewClicked(View view) {
        // Only the back container is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }


}
