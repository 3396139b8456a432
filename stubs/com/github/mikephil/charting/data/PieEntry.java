// Stand-in for PieEntry of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a slice's value and label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }
}
