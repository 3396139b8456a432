/*
 * Draws a rounded bar from the left padding whose length is progress/max of the padded width, in
 * app_main by default. The setters store the value and invalidate. onMeasure gives a fixed height
 * with the parent's width.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvito.sqtwin.R;

/**
 * 圆角横向进度条：按 progress/max 画出一段圆角色条
 */
public class RundConorPB extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * max starts at 100 and progress at 0, so nothing is drawn until progress is set.
     */
    private float max = 100;
    private float progress;

    public RundConorPB(Context context) {
        this(context, null);
    }

    public RundConorPB(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.app_main));
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 与进度条一样：宽随父布局，高默认 8dp
        int height = (int) (8 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero or negative values draw nothing, which also keeps the division below from dividing
        // by zero.
        if (max <= 0 || progress <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The fraction is capped at 1. Progress 30 of 100 on a 200px padded width gives a 60px
        // bar, and progress 150 of 100 fills the whole width.
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width * Math.min(1f, progress / max), getPaddingTop() + height);
        // The corner radius is half the height, so the ends are semicircles whenever the bar is at
        // least as long as it is tall.
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
    }
}
