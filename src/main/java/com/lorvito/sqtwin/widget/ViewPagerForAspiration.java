/*
 * Adds nothing to NoScrollViewPager, so swiping stays off unless setScroll(true) is called and
 * pages change only from code.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 推荐/搜索两页的容器，页面只随搜索框切换，不能滑动
 */
public class ViewPagerForAspiration extends NoScrollViewPager {

    public ViewPagerForAspiration(Context context) {
        super(context);
    }

    public ViewPagerForAspiration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
