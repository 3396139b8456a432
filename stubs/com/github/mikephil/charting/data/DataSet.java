// Stand-in for DataSet of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a labelled list of entries with its drawing settings, kept as given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected final List<T> mValues;
    protected final String mLabel;
    protected final List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected IValueFormatter mValueFormatter;
    protected int mHighLightColor = 0xFFFFBB73;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        mColors.addAll(colors);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /**
     * Null is stored here; the library ignores a null formatter.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * Null where none is set; the library then returns its default value formatter.
     */
    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
