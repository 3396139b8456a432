// Stand-in for IValueFormatter of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: turns an entry's value into the text drawn beside it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
