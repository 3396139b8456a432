/*
 * Draws a round checkbox whose look is driven by one progress value, fraction, which runs from 0
 * (unchecked) to 1 (checked). setChecked stores the state at once and then either snaps fraction
 * or animates it over 300 ms, invalidating on each step. onDraw reads fraction to scale the filled
 * disc and fade in the tick. Clicks go through onClick and always animate, while the Checkable
 * methods never do.
 */
package com.lorvito.sqtwin.utils.checkbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.lorvito.sqtwin.R;

/**
 * 圆形勾选框，选中时填色并画勾，可带动画；点击切换选中
 */
public class SmoothCheckBox extends View implements Checkable, View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    /**
     * Drawing progress, kept apart from checked so that isChecked reports the new state while the
     * animation is still running.
     */
    private float fraction;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked, true);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        if (animate) {
            // The animation always runs from the opposite end (0→1 or 1→0), not from the current
            // fraction.
            ValueAnimator animator = ValueAnimator.ofFloat(checked ? 0f : 1f, checked ? 1f : 0f);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            fraction = checked ? 1f : 0f;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 25dp, e.g. 75px at density 3; resolveSize lets an exact or smaller
        // parent spec override it.
        int size = (int) (25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        // For a 75px view: radius 37.5 and stroke 6.25, so the grey ring sits at radius 31.25 and
        // the full disc reaches 34.375, which covers the ring.
        float stroke = size / 12f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(radius, radius, radius - stroke, paint);
        // When unchecked and not animating, only the grey ring is drawn.
        if (fraction <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.app_main));
        canvas.drawCircle(radius, radius, (radius - stroke / 2) * fraction, paint);
        tick.reset();
        tick.moveTo(size * 0.28f, size * 0.5f);
        tick.lineTo(size * 0.45f, size * 0.66f);
        tick.lineTo(size * 0.72f, size * 0.36f);
        paint.setStyle(Paint.Style.STROKE);
        // The tick reuses the ring's stroke width, and its alpha follows fraction, reaching 255
        // when fully checked.
        paint.setColor(Color.argb((int) (255 * fraction), 255, 255, 255));
        canvas.drawPath(tick, paint);
    }
}
