// Stand-in for CombinedChart of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a chart of line and candle data together, the lines drawn first.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    private boolean mDrawBarShadow;
    private boolean mHighlightFullBarEnabled;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /**
     * Only line and candle data are drawn; bar, bubble and scatter data, which MPAndroidChart's
     * CombinedChart also draws, are left out.
     */
    @Override
    protected List<ChartData<?>> parts() {
        List<ChartData<?>> parts = new ArrayList<>();
        if (getData().getLineData() != null) {
            parts.add(getData().getLineData());
        }
        if (getData().getCandleData() != null) {
            parts.add(getData().getCandleData());
        }
        return parts;
    }
}
