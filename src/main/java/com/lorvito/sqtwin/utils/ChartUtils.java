/*
 * Holds shared MPAndroidChart settings: one routine that resets and locks a LineChart, two styles
 * for data sets and one rule for the y-axis maximum. Every other public method forwards unchanged
 * to one of these four. A change to initLineChart, styleDataSet, styleTailDataSet or getAxisMax
 * therefore reaches all of its aliases.
 */
package com.lorvito.sqtwin.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * 折线图的公共设置：图表外观、实线(历年数据)与预测段(浅色细线)的样式、y 轴上限取整
 */
public class ChartUtils {

    /**
     * 清空图表并关闭描述、图例、右侧 y 轴和缩放拖动
     */
    public static void initLineChart(LineChart chart) {
        // Clearing first drops any earlier data, so a reused chart starts empty before the
        // settings are applied again.
        chart.clear();
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setDrawGridBackground(false);
        // Scaling, dragging and double-tap zoom are all switched off, so the chart stays fixed to
        // its drawn range.
        chart.setScaleEnabled(false);
        chart.setDragEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Same as initLineChart, as are the three methods below.
     */
    public static void initChart(LineChart chart) {
        initLineChart(chart);
    }

    public static void resetChart(LineChart chart) {
        initLineChart(chart);
    }

    public static void setupChart(LineChart chart) {
        initLineChart(chart);
    }

    public static void styleChart(LineChart chart) {
        initLineChart(chart);
    }

    /**
     * 历年数据的实线：带圆点，不显示数值
     */
    public static void styleDataSet(LineDataSet set, int color) {
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setHighLightColor(color);
    }

    /**
     * Aliases of styleDataSet with identical results.
     */
    public static void styleLine(LineDataSet set, int color) {
        styleDataSet(set, color);
    }

    public static void setLineStyle(LineDataSet set, int color) {
        styleDataSet(set, color);
    }

    public static void styleSeries(LineDataSet set, int color) {
        styleDataSet(set, color);
    }

    public static void styleLineDataSet(LineDataSet set, int color) {
        styleDataSet(set, color);
    }

    public static void setRealLineStyle(LineDataSet set, int color) {
        styleDataSet(set, color);
    }

    /**
     * 末年到预测点的一段：同色半透明细线
     */
    public static void styleTailDataSet(LineDataSet set, int color) {
        // Alpha 128 of 255 keeps the colour's red, green and blue at about half opacity; the
        // highlight below keeps the full colour.
        int light = Color.argb(128, Color.red(color), Color.green(color), Color.blue(color));
        set.setColor(light);
        set.setCircleColor(light);
        set.setLineWidth(1f);
        set.setCircleRadius(2f);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setHighLightColor(color);
    }

    /**
     * Aliases of styleTailDataSet with identical results.
     */
    public static void styleExtendedLine(LineDataSet set, int color) {
        styleTailDataSet(set, color);
    }

    public static void setExtendedLineStyle(LineDataSet set, int color) {
        styleTailDataSet(set, color);
    }

    public static void styleExtraSeries(LineDataSet set, int color) {
        styleTailDataSet(set, color);
    }

    public static void styleSegmentDataSet(LineDataSet set, int color) {
        styleTailDataSet(set, color);
    }

    public static void setPredictLineStyle(LineDataSet set, int color) {
        styleTailDataSet(set, color);
    }

    public static void styleEdgeDataSet(LineDataSet set, int color) {
        styleTailDataSet(set, color);
    }

    public static void styleHighlightSet(LineDataSet set, int color) {
        styleTailDataSet(set, color);
    }

    /**
     * y 轴上限：不超过 10 取 10，否则向上取到 5 的倍数。例如 12 得 15，37 得 40
     */
    public static int getAxisMax(float max) {
        // Any value up to 10, zero and negatives included, gives 10.
        if (max <= 10) {
            return 10;
        }
        // The division is in float and Math.ceil rounds up, so exact multiples stay as they are:
        // 20 gives 20, and 10.5 gives ceil(2.1) × 5 = 15.
        return (int) Math.ceil(max / 5) * 5;
    }

    /**
     * Aliases of getAxisMax with identical results.
     */
    public static int toAxisMax(float max) {
        return getAxisMax(max);
    }

    public static int roundAxisMax(float max) {
        return getAxisMax(max);
    }

    public static int calculateAxisMax(float max) {
        return getAxisMax(max);
    }

    public static int scaleMax(float max) {
        return getAxisMax(max);
    }
}
