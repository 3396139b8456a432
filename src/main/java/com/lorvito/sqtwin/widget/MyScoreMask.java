/*
 * Fills the marker's text when a chart point is highlighted, then lets MarkerView measure it.
 * getOffset places the marker centred directly above the point.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorvito.sqtwin.bean.MyScoreMakBean;

import java.util.List;

/**
 * 成绩走势图的点击提示：显示该点对应考试的年级、考试名称、科目和分数。
 * 第 x 个点(从 1 起)对应 scoreMarks 中第 x 个有分数的记录；文字写进布局里的第一个 TextView。
 */
public class MyScoreMask extends MarkerView {

    private final List<MyScoreMakBean> scoreMarks;
    private final TextView tvContent;

    public MyScoreMask(Context context, int layoutResource, List<MyScoreMakBean> scoreMarks) {
        super(context, layoutResource);
        this.scoreMarks = scoreMarks;
        tvContent = findText(this);
    }

    /**
     * Depth-first search for the first TextView in the inflated layout. If there is none it
     * returns null, and refreshContent then sets no text.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Counts down over records with a non-null score only. For example, x = 3 picks the third
        // scored record even when unscored records lie between. An x of 0 or less, or past the
        // number of scored records, leaves mark null.
        int index = Math.round(e.getX());
        MyScoreMakBean mark = null;
        for (MyScoreMakBean bean : scoreMarks) {
            if (bean.getScore() != null && --index == 0) {
                mark = bean;
                break;
            }
        }
        if (tvContent != null) {
            if (mark == null) {
                // With no matching record, the marker shows only the point's rounded y value.
                tvContent.setText(Math.round(e.getY()) + "分");
            } else {
                tvContent.setText(mark.getGrade() + " " + mark.getMiddleEnd() + "\n" + mark.getSubject() + "：" + mark.getScore() + "分");
            }
        }
        // Runs after the text is set, so the base class measures and lays out the marker for the
        // new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height, so its bottom centre
        // sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
