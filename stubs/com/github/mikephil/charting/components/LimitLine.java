// Stand-in for LimitLine of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a line across an axis at a value, with its width and colour.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    private final float mLimit;
    private float mLineWidth = 2f;
    private int mLineColor = 0xFFED5B5B;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    /**
     * Stored as given; the library clamps it to 0.2–12 and converts dp to pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }
}
