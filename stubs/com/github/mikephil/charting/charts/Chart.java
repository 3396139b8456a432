// Stand-in for Chart of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a plain View that keeps its data and settings, draws its data (or its no-data text), and on a tap highlights the nearest entry and draws the marker for its point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T mData;
    private IMarker mMarker;
    private Entry mHighlighted;
    private final float[] mHighlightPos = new float[2];
    private String mNoDataText = "No chart data available.";
    private boolean mHighlightPerTapEnabled = true;
    private boolean mLogEnabled;
    private float mDragOffsetY;
    private final float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(0xFFF7BD33);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlighted = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * The flag is only stored in this stub; MPAndroidChart logs with it.
     */
    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public void setDragOffsetY(float offset) {
        mDragOffsetY = offset;
    }

    /**
     * Stored but never used in this stub's layout, unlike MPAndroidChart, which applies these
     * offsets.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** Draws the data; the data is set. */
    protected abstract void drawData(Canvas canvas);

    /** The entry a tap at (x, y) highlights, or null; pos gets the pixel point the marker is drawn at. */
    protected abstract Entry entryAt(float x, float y, float[] pos);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mHighlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP counts as a tap and always re-highlights; MPAndroidChart clears the
        // highlight when the same entry is tapped again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mHighlighted = entryAt(event.getX(), event.getY(), mHighlightPos);
            if (mHighlighted != null && mMarker != null) {
                mMarker.refreshContent(mHighlighted, new Highlight(mHighlighted.getX(), mHighlighted.getY()));
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        // The description and legend are never drawn here, unlike MPAndroidChart.
        drawData(canvas);
        if (mHighlighted != null && mMarker != null) {
            mMarker.draw(canvas, mHighlightPos[0], mHighlightPos[1]);
        }
    }
}
