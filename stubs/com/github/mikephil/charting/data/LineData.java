// Stand-in for LineData of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the line data sets of a chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
    }

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
