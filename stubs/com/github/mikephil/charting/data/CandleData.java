// Stand-in for CandleData of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the candle data sets of a chart.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
}
