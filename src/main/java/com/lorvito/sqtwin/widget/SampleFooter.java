/*
 * A text view built entirely in code: 14dp padding, centred 14sp text in app_main and full-width
 * RecyclerView layout params, for adding below a list. It has no click handling of its own, so the
 * caller attaches any action.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lorvito.sqtwin.R;

/**
 * 学校列表底部的"手动添加"入口
 */
public class SampleFooter extends AppCompatTextView {

    public SampleFooter(Context context) {
        super(context);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(getResources().getColor(R.color.app_main));
        setText("没有找到我的学校？点击手动添加");
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
