/*
 * Sizes the pager's height to one page. onMeasure first measures normally. Unless the height is
 * EXACTLY, it then re-measures every child at the page width with unbounded height. It takes the
 * height of the child laid out at page current, or the tallest child if none matches, and measures
 * again with that height. resetHeight records the page and requests layout.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度跟随当前页内容的 ViewPager(可放在列表项里)，切页后调用 resetHeight 重新测量
 */
public class MyViewPager extends ViewPager {

    /**
     * Index of the page whose height is used. It starts at 0 and changes only through resetHeight.
     */
    private int current;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // 列表项重新绑定时可能尚未挂到窗口上，此时 ViewPager 不建页，须重新测量
        requestLayout();
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY);
        int height = 0;
        int maxHeight = 0;
        boolean found = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            // Finds the page from its left edge in the last layout: at a page width of 360, page 2
            // starts 720px past the left padding. Children that have not been laid out yet have
            // zero width and are skipped.
            if (pageWidth > 0 && child.getLeft() - getPaddingLeft() == current * pageWidth && child.getRight() > child.getLeft()) {
                height = child.getMeasuredHeight();
                found = true;
            }
        }
        if (!found) {
            height = maxHeight;
        }
        // With no children, or only zero-height pages, the first measure result stands.
        if (height > 0) {
            // The second measure uses an exact height so that the base pager lays pages out at
            // that height plus the vertical padding.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }
}
