/*
 * Attaches a page transformer that shifts each page against its scroll by half its width. At
 * position 0.5, a 400px page is moved 100px left, so it travels at half the scroll speed. Pages
 * one or more pages away are reset to no translation.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导页的 ViewPager：翻页时页面内容以一半速度移动，形成视差
 */
public class ParallaxViewPager extends ViewPager {

    public ParallaxViewPager(Context context) {
        this(context, null);
    }

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position > -1 && position < 1) {
                    page.setTranslationX(-position * page.getWidth() / 2);
                } else {
                    page.setTranslationX(0);
                }
            }
        });
    }
}
