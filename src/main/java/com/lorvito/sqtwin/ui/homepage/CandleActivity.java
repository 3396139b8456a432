/*
 * Shows a yearly chart for the area, subject type and score or rank passed in the launching
 * intent. initView reads the extras, prepares the chart and its marker, and asks the presenter for
 * data; the presenter answers through showCandleInfo or showErrorTip. showCandleInfo sets both
 * axes from the returned bounds and years, then draws the average line, and a candle per year only
 * when the tag is "1". buildCandleData also fills candleBeans, which the inner marker view reads
 * by year when a point is highlighted, so the marker text follows the last data load.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.CandleBean;
import com.lorvito.sqtwin.bean.CandleInfoBean;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.ui.homepage.contract.CandleContract;
import com.lorvito.sqtwin.ui.homepage.model.CandleModel;
import com.lorvito.sqtwin.ui.homepage.presenter.CandlePresenter;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CandleActivity extends BaseActivity<CandlePresenter, CandleModel> implements CandleContract.View {

	@BindView(R.id.title)
	TextView tvTitle;
	@BindView(R.id.tv_area_name)
	TextView tvAreaName;
	@BindView(R.id.tv_subject)
	TextView tvSubject;
	@BindView(R.id.tv_hint)
	TextView tvHint;
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.CombinedChart)
	CombinedChart combinedChart;
	@BindView(R.id.load_tip)
	LoadingTip loadTip;
	/**
	 * Parcelable extra "info"; supplies the request parameters for the first load and for every
	 * reload.
	 */
	private QueryScoreInfo scoreInfo;
	/**
	 * Intent extra "tag". The value "1" switches the header, request arguments, axis direction,
	 * marker layout and chart content; any other value, or null, takes the other branch.
	 */
	private String queryTag;
	private CandleMarkerView markerView;
	/**
	 * Year-keyed top, average and bottom strings for the marker. It is rebuilt on every
	 * buildCandleData call and stays null until candle data is first built.
	 */
	private SparseArray<CandleBean> candleBeans;

	/**
	 * 按位数取整得到坐标轴边界，flag 为 true 时向上取整
	 */
	private float parseAxisValue(String num, boolean flag) {
		float temp = 0.0f;
		// For length 1, "7" gives 10 when rounding up and 0 when rounding down. An empty string
		// matches no case and returns 0.
		switch (num.length()) {
			case 1:
				temp = flag ? 10.0f : 0.0f;
				break;
			case 2:
			case 3:
			case 4:
				if (flag) {
					// Keeps only the leading digit: "537" gives (5+1)*100 = 600 when rounding up
					// and 5*100 = 500 when rounding down.
					temp = (Float.parseFloat(num.substring(0, 1)) + 1) * (float) Math.pow(10, num.length() - 1);
				} else {
					temp = Float.parseFloat(num.substring(0, 1)) * (float) Math.pow(10, num.length() - 1);
				}
				break;
			default:
				if (num.length() >= 5) {
					if (flag) {
						// Drops the last three digits and works in thousands: "12345" gives
						// (12+1)*1000 = 13000 when rounding up and 12*1000 = 12000 when rounding
						// down.
						temp = (Float.parseFloat(num.substring(0, num.length() - 3)) + 1) * (float) Math.pow(10, 3);
					} else {
						temp = Float.parseFloat(num.substring(0, num.length() - 3)) * (float) Math.pow(10, 3);
					}
				}
				break;
		}
		return temp;
	}

	/**
	 * 构建蜡烛图数据，并按年份记录位次区间
	 */
	private CandleData buildCandleData(List<CandleInfoBean.DataBean.ListBean> list) {
		CandleData candleData = new CandleData();
		ArrayList<CandleEntry> candleEntries = new ArrayList<>();
		candleBeans = new SparseArray<>();
		for (int i = 0; i < list.size(); i++) {
			// A year missing either bound gets no candle and no marker entry, so the marker shows
			// empty text for it.
			if (!list.get(i).getTop().equals("") && !list.get(i).getBottom().equals("")) {
				float topAtr = Float.parseFloat(list.get(i).getTop());
				float bottomAtr = Float.parseFloat(list.get(i).getBottom());
				// Open equals the top and close equals the bottom, so each candle body spans the
				// whole range and the shadows add nothing beyond it.
				float openAtr = Float.parseFloat(list.get(i).getTop());
				float closeAtr = Float.parseFloat(list.get(i).getBottom());
				candleEntries.add(new CandleEntry(Float.parseFloat(list.get(i).getYear()), topAtr, bottomAtr, openAtr, closeAtr));
				// Stored under the integer year so that refreshContent can find it from an entry's
				// x value. The bounds are formatted with no fraction digits, while the average is
				// kept as received.
				candleBeans.append(Integer.parseInt(list.get(i).getYear()), new CandleBean(new DecimalFormat("###,###,#####0").format(topAtr), list.get(i).getAvg(), new DecimalFormat("###,###,#####0").format(bottomAtr)));
			}
		}
		CandleDataSet candleDataSet = new CandleDataSet(candleEntries, null);
		candleDataSet.setDrawIcons(false);
		candleDataSet.setDrawValues(false);
		candleDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);

		candleDataSet.setBarSpace(0.3f);
		//蜡烛使用主题蓝色并填充
		candleDataSet.setDecreasingColor(getResources().getColor(R.color.main_blue));

		candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
		// Increasing and decreasing candles get the same colour and fill, so a candle looks the
		// same whether its top is above or below its bottom.
		candleDataSet.setIncreasingColor(getResources().getColor(R.color.main_blue));
		candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);

		candleData.addDataSet(candleDataSet);
		return candleData;
	}

	/**
	 * 初始化表现
	 */
	private void setupChart() {
		// The marker layout is chosen once here, so initView must read queryTag from the intent
		// before this runs.
		if (TextUtils.equals("1", queryTag)) {
			markerView = new CandleMarkerView(this, R.layout.custom_marker_view_s);
		} else {
			markerView = new CandleMarkerView(this, R.layout.custom_marker_view);
		}
		markerView.setChartView(combinedChart);
		combinedChart.setMarker(markerView);

		combinedChart.setBackgroundColor(Color.WHITE);
		combinedChart.getDescription().setEnabled(false);
		combinedChart.setDrawGridBackground(false);
		combinedChart.getLegend().setEnabled(false);
		combinedChart.setDrawBarShadow(false);
		combinedChart.setHighlightFullBarEnabled(false);
		//不显示右侧Y轴
		com.github.mikephil.charting.components.YAxis rightAxis = combinedChart.getAxisRight();
		// Both data sets depend on the left axis, so disabling the right axis removes only an
		// unused duplicate scale.
		rightAxis.setEnabled(false);
	}

	/**
	 * true 表示上下限相同且不为1
	 */
	private boolean isSameRankRange(String top, String bottom) {
		if (TextUtils.isEmpty(top) || TextUtils.isEmpty(bottom)) {
			return false;
		} else {
			// Top "35" with bottom "35" gives true. Top "1" with bottom "1" gives false, which
			// leaves that case to isAllFirstPlace.
			return Integer.parseInt(top) == Integer.parseInt(bottom) && Integer.parseInt(top) != 1;
		}
	}

	/**
	 * true 位次为1
	 */
	private boolean isAllFirstPlace(String top, String aver, String bottom) {
		if (TextUtils.isEmpty(top) || TextUtils.isEmpty(bottom) || TextUtils.isEmpty(aver)) {
			return false;
		} else {
			return Integer.parseInt(top) == 1 && Integer.parseInt(aver) == 1 && Integer.parseInt(bottom) == 1;
		}
	}

	/**
	 * 构建平均值折线数据
	 */
	private LineData buildLineData(List<CandleInfoBean.DataBean.ListBean> list) {
		LineData lineData = new LineData();
		ArrayList<Entry> lineEntries = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			// Years with an empty average are skipped, so the line joins only the years that have
			// one.
			if (!list.get(i).getAvg().equals("")) {
				lineEntries.add(new Entry(Float.parseFloat(list.get(i).getYear()), Float.parseFloat(list.get(i).getAvg())));
			}
		}

		LineDataSet lineDataSet = new LineDataSet(lineEntries, null);
		lineDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
		lineDataSet.setDrawValues(false);
		//折线使用橙色
		lineDataSet.setColor(getResources().getColor(R.color.orange1));
		lineDataSet.setCircleColor(getResources().getColor(R.color.orange1));
		lineDataSet.setLineWidth(1f);
		lineDataSet.setCircleRadius(3f);
		lineDataSet.setFillAlpha(65);
		lineDataSet.setFillColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
		lineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
		lineDataSet.setDrawCircleHole(false);

		lineData.addDataSet(lineDataSet);
		return lineData;
	}

	@Override
	public void showCandleInfo(CandleInfoBean info) {
		// The loading view is hidden first, so any status other than 1 or 2 leaves the chart area
		// without a tip.
		loadTip.setViewGone();
		switch (info.getStatus()) {
			case 1: {
				CandleInfoBean.DataBean data = info.getData();
				// When both bounds are empty, the chart is left without data. When only one is
				// empty, parseAxisValue turns it into 0.
				if (data.getMax().equals("") && data.getMin().equals("")) {
					break;
				}
				com.github.mikephil.charting.components.YAxis axisLeft = combinedChart.getAxisLeft();
				// With tag "1", the axis is inverted, its minimum comes from max rounded down, and
				// its maximum comes from min rounded up. Otherwise min is rounded down and max is
				// rounded up: min "480" and max "655" give an axis from 400 to 700.
				axisLeft.setInverted(TextUtils.equals(queryTag, "1"));
				axisLeft.setAxisMinimum(TextUtils.equals(queryTag, "1") ? parseAxisValue(data.getMax(), false) : parseAxisValue(data.getMin(), false));//设置Y轴最小值
				axisLeft.setAxisMaximum(TextUtils.equals(queryTag, "1") ? parseAxisValue(data.getMin(), true) : parseAxisValue(data.getMax(), true));  //设置Y轴最大值
				axisLeft.setLabelCount(6);

				com.github.mikephil.charting.components.XAxis xAxis = combinedChart.getXAxis();
				xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
				xAxis.setDrawGridLines(false);
				xAxis.setGranularity(1.0f);
				// The half-unit margins at both ends keep the first and last candles from being
				// cut at the chart edges. The first and last list items are read as the earliest
				// and latest years, so the list must be non-empty and ordered by year.
				xAxis.setAxisMinimum(Float.parseFloat(data.getList().get(0).getYear()) - 0.5f);//设置X轴最小值
				xAxis.setAxisMaximum((Float.parseFloat(data.getList().get(data.getList().size() - 1).getYear())) + 0.5f);      //设置X轴最大值
				xAxis.setValueFormatter(new IAxisValueFormatter() {

					@Override
					public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
						return new DecimalFormat("###,###,#####0").format(value);
					}
				});
				CombinedData combinedData = new CombinedData();
				// The average line is always drawn. The candles are added on top of it only with
				// tag "1".
				combinedData.setData(buildLineData(data.getList()));
				if (TextUtils.equals(queryTag, "1")) {
					combinedData.setData(buildCandleData(data.getList()));
				}
				combinedChart.setData(combinedData);
				combinedChart.invalidate();
				break;
			}
			case 2: {
				loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
				break;
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_candle;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override
	public void initView() {
		// The extras are read before setupChart runs, because setupChart needs queryTag to choose
		// the marker layout.
		queryTag = getIntent().getStringExtra("tag");
		String title = getIntent().getStringExtra("title");
		scoreInfo = getIntent().getParcelableExtra("info");
		tvTitle.setText(title);
		if (queryTag != null && scoreInfo != null) {
			tvAreaName.setText(scoreInfo.getAreaName());
			tvSubject.setText(scoreInfo.getTypeName());
			tvHint.setText(TextUtils.equals(queryTag, "1") ? "分数：" : "位次：");
			tvNum.setText(TextUtils.equals(queryTag, "1") ? scoreInfo.getScore() : scoreInfo.getRank());
		}
		setupChart();
		// With tag "1" this sends the score and "2"; otherwise it sends the rank and "3". The
		// reload in showErrorTip sends the same arguments and must be kept in step with this call.
		mPresenter.loadCandleInfo(scoreInfo.getAreaId(), scoreInfo.getType(), TextUtils.equals(queryTag, "1") ? scoreInfo.getScore() : scoreInfo.getRank(), TextUtils.equals(queryTag, "1") ? "2" : "3");
	}

	@Override
	public void showErrorTip(String msg) {
		loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
		// A retry repeats the initView request with identical arguments. If it succeeds,
		// showCandleInfo runs again and hides this tip.
		loadTip.setOnReloadListener(new LoadingTip.onReloadListener() {
			@Override
			public void reload() {
				mPresenter.loadCandleInfo(scoreInfo.getAreaId(), scoreInfo.getType(), TextUtils.equals(queryTag, "1") ? scoreInfo.getScore() : scoreInfo.getRank(), TextUtils.equals(queryTag, "1") ? "2" : "3");
			}
		});
	}

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void stopLoading() {

	}

	@OnClick({R.id.ll_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
		}
	}

	/**
	 * 自定义MarkerView
	 */
	private class CandleMarkerView extends MarkerView {

		private final TextView contentView;
		private final TextView subContentView;
		private final TextView titleView;

		public CandleMarkerView(Context context, int layoutResource) {
			super(context, layoutResource);
			contentView = (TextView) findViewById(R.id.tvContent);
			subContentView = (TextView) findViewById(R.id.tvContent1);
			titleView = (TextView) findViewById(R.id.tvTitle);
		}

		@Override
		public MPPointF getOffset() {
			// Centres the marker horizontally on the touched point and places it entirely above
			// that point.
			return new MPPointF(-(getWidth() / 2), -getHeight());
		}

		@Override
		public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
			// Without tag "1", the title shows the year and the content shows the y value followed
			// by "分".
			if (!TextUtils.equals(queryTag, "1")) {
				titleView.setText(new DecimalFormat("###,###,#####0").format(e.getX()) + "年");
				contentView.setText(String.valueOf(e.getY()) + "分");
			} else {
				// The lookup uses the entry's x truncated to a whole year, so a highlighted line
				// point and the candle for the same year show the same text.
				CandleBean candleBean = candleBeans.get((int) e.getX());
				titleView.setText("" + (int) e.getX());
				if (candleBean == null) {
					contentView.setText("");
				} else if (isAllFirstPlace(candleBean.getTopStr(), candleBean.getMiddleStr(), candleBean.getBottomStr())) {
					contentView.setText("位次:1");
				} else {
					if (isSameRankRange(candleBean.getTopStr(), candleBean.getBottomStr())) {
						contentView.setText("位次:" + candleBean.getTopStr());
					} else {
						// The range is shown as bottom-top: top "120" with bottom "80" displays
						// "位次区间:80-120".
						contentView.setText("位次区间:" + candleBean.getBottomStr() + "-" + candleBean.getTopStr());
					}
				}
			}
			// This call comes after the text changes because the base MarkerView measures and lays
			// itself out here, sizing itself to the new content.
			super.refreshContent(e, highlight);
		}
	}


}
