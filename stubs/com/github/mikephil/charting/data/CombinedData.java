// Stand-in for CombinedData of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the line and candle data drawn together in one chart.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    private LineData mLineData;
    private CandleData mCandleData;

    /**
     * Only stored; the library also rebuilds the combined set list, which stays empty here.
     */
    public void setData(LineData data) {
        mLineData = data;
    }

    public void setData(CandleData data) {
        mCandleData = data;
    }

    public LineData getLineData() {
        return mLineData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }
}
