/*
 * Keeps the layout no taller than maxHeight, which comes from the maxViewHeight attribute or, by
 * default, the widget_max_height dimension.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorvito.sqtwin.R;

/**
 * 高度不超过 app:maxViewHeight(默认 widget_max_height)的 RelativeLayout
 */
public class MaxHeightRelativeLayout extends RelativeLayout {

    private final int maxHeight;

    public MaxHeightRelativeLayout(Context context) {
        this(context, null);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightView_maxViewHeight, getResources().getDimensionPixelSize(R.dimen.widget_max_height));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // UNSPECIFIED, or any size above the cap, is turned into AT_MOST maxHeight. With a 400px
        // cap, a 600px EXACTLY spec therefore yields at most 400px. Smaller EXACTLY and AT_MOST
        // specs are left as they are.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
