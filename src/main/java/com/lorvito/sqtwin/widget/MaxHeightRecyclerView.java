/*
 * Limits the list's height to maxHeight, which comes from the maxViewHeight attribute or, if that
 * is absent, the widget_max_height dimension.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lorvito.sqtwin.R;

/**
 * 高度随内容增长、不超过 app:maxViewHeight(默认 widget_max_height)的 RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private final int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightView_maxViewHeight, getResources().getDimensionPixelSize(R.dimen.widget_max_height));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        // An unbounded parent, or a limit above the cap, becomes AT_MOST maxHeight, so
        // wrap_content grows with the items up to the cap. A spec already within the cap passes
        // through unchanged: an exact 300px height with a 400px cap stays 300px.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
