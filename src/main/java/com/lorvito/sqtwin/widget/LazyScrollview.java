/*
 * Forwards every scroll-position change to one optional listener, after the ScrollView base class
 * has handled it. The listener receives this view together with the new and old x and y offsets.
 * Setting null stops the callbacks.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置的变化回调出去的 ScrollView
 */
public class LazyScrollview extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public LazyScrollview(Context context) {
        super(context);
    }

    public LazyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(LazyScrollview scrollView, int x, int y, int oldx, int oldy);
    }
}
