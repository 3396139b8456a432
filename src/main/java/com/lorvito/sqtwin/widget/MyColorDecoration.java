/*
 * Swaps DividerItemDecoration's default divider for a 1x1 solid drawable in the widget_line
 * colour. The base class stretches it along the list, so the line is 1px thick in either
 * orientation.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DividerItemDecoration;

import com.lorvito.sqtwin.R;

/**
 * 浅灰色 1px 分隔线，orientation 取 LinearLayoutManager 的方向
 */
public class MyColorDecoration extends DividerItemDecoration {

    public MyColorDecoration(Context context, int orientation) {
        super(context, orientation);
        GradientDrawable line = new GradientDrawable();
        line.setColor(context.getResources().getColor(R.color.widget_line));
        line.setSize(1, 1);
        setDrawable(line);
    }
}
