/*
 * Draws one year label per year from startYear to endYear inclusive, spread evenly across the
 * padded width. setDataList stores the range and invalidates, and onMeasure sizes only the height,
 * from the text size. So the range can change after layout without a remeasure, and onDraw
 * recomputes every position from the current width.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorvito.sqtwin.R;

/**
 * 折线图下方的年份刻度：从起始年到结束年逐年平均排开
 */
public class LableView1 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startYear;
    /**
     * With startYear at 0, this -1 gives onDraw a count of 0, so nothing is drawn until
     * setDataList is called.
     */
    private int endYear = -1;

    public LableView1(Context context) {
        this(context, null);
    }

    public LableView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.widget_hint));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = endYear - startYear + 1;
        if (count <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getPaddingTop() + paint.getTextSize() * 1.4f;
        for (int i = 0; i < count; i++) {
            // With count 11 and a padded width of 500, label i is centred at paddingLeft + 50 * i.
            // A single year is centred in the view.
            float x = getPaddingLeft() + (count == 1 ? width / 2 : width * i / (count - 1));
            float half = paint.measureText(String.valueOf(startYear + i)) / 2;
            // Clamps the centre by half the label's measured width, so the first and last years
            // stay inside the padding instead of being cut off.
            x = Math.max(getPaddingLeft() + half, Math.min(x, getWidth() - getPaddingRight() - half));
            canvas.drawText(String.valueOf(startYear + i), x, y, paint);
        }
    }
}
