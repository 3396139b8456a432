// Stand-in for Highlight of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the highlighted point (x, y) a marker is refreshed for.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final float mY;

    public Highlight(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
