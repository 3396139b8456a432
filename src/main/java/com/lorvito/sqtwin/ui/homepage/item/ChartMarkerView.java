/*
 * Marker view for an MPAndroidChart chart that, for a highlighted entry, shows the entry's data as
 * a title, a year-and-month span measured from the given mark positions, and the y value with a K
 * suffix.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorvito.sqtwin.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ChartMarkerView extends MarkerView {
    private final TextView yearView;
    private final TextView valueView;
    private final TextView titleView;
    private ArrayList<Integer> yearMarks;


    public ChartMarkerView(Context context, int layoutResource,ArrayList<Integer> yearMarks) {
        super(context, layoutResource);
        this.yearMarks = yearMarks;
        yearView = (TextView) findViewById(R.id.tvContent);
        valueView = (TextView) findViewById(R.id.tvContent1);
        titleView = (TextView) findViewById(R.id.tvTitle);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // just above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int year = 0;
        int month = 0;
        // x value converted to whole months
        int x = (int)(e.getX() * 12 + 0.49999998);
        String dateStr = "";
        // months are counted from the previous mark
        switch (yearMarks.indexOf(x)){
            case 0:
                year = x / 12;
                month = x % 12;
                dateStr = year + "年" + (month == 0 ? "" : month + "月");
                break;
            case 1:
                year = (x-yearMarks.get(0)) / 12;
                month = (x-yearMarks.get(0)) % 12;
                dateStr = year + "年" + (month == 0 ? "" : month + "月");
                break;
            case 2:
                year = (x-yearMarks.get(1)) / 12;
                month = (x-yearMarks.get(1)) % 12;
                dateStr = year + "年" + (month == 0 ? "" : month + "月");
                break;
        }
        // Always prints two decimal places, so 12.3 becomes 12.30K.
        String valueStr=new DecimalFormat("###,###,#####0.00").format(e.getY())+"K";
        titleView.setText((String) e.getData());
        yearView.setText(dateStr);
        valueView.setText(valueStr);
        super.refreshContent(e, highlight);
    }
}
