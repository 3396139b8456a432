/*
 * Narrows LableView1 to a fixed span of eleven years: setDataList(startYear) passes startYear and
 * startYear + 10 as the inclusive range.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 录取分数折线图(x 轴 0 到 10)下方的年份刻度，从起始年起共 11 年
 */
public class LableView extends LableView1 {

    public LableView(Context context) {
        super(context);
    }

    public LableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(int startYear) {
        setDataList(startYear, startYear + 10);
    }
}
