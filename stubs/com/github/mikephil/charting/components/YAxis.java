// Stand-in for YAxis of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a vertical axis, left or right, possibly inverted.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private final AxisDependency mAxisDependency;
    private boolean mInverted;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
