// Stand-in for CandleDataSet of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the candles with their spacing, colours and paint styles, kept as given.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {

    private float mBarSpace = 0.1f;
    private int mIncreasingColor = 0xFF000000;
    private int mDecreasingColor = 0xFF000000;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    /**
     * Stored as given; the library clamps the space to between 0 and 0.45.
     */
    public void setBarSpace(float space) {
        mBarSpace = space;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public float getBarSpace() {
        return mBarSpace;
    }

    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }
}
