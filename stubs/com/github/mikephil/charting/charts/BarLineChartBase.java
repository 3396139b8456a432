// Stand-in for BarLineChartBase of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a chart with an x axis and two y axes that draws its line sets (a line with a dot at each entry) and candle sets (a low-high bar and an open-close body) over the axes' range inside its drawing area, the x labels, the left axis's labels and the values where a set draws them, and highlights the entry nearest in x to a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mDrawGridBackground;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private float mMinX, mMaxX, mMinY, mMaxY;

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * These four settings are only stored; this stub has no drag, pinch or double-tap zoom and
     * draws no grid background, unlike MPAndroidChart.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** The chart data that holds the data sets, in drawing order. */
    protected List<ChartData<?>> parts() {
        return Collections.<ChartData<?>>singletonList(getData());
    }

    private static float or(float set, float data) {
        return Float.isNaN(set) ? data : set;
    }

    /** Lays out the ranges, the axes' minimum and maximum where set, else the data's, and the content box, with room on the left for the left axis's labels. */
    private void prepare() {
        float d = getResources().getDisplayMetrics().density;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ChartData<?> part : parts()) {
            for (DataSet<?> set : part.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e instanceof CandleEntry ? ((CandleEntry) e).getLow() : e.getY());
                    maxY = Math.max(maxY, e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY());
                }
            }
        }
        if (minX > maxX) {
            minX = minY = 0;
            maxX = maxY = 1;
        }
        // Ranges come from the left axis only, with no extra space above or below the data;
        // MPAndroidChart puts a set on the right axis by its axis dependency and adds top and
        // bottom space to the y range.
        mMinX = Math.min(or(mXAxis.getAxisMinimum(), minX), or(mXAxis.getAxisMaximum(), maxX));
        mMaxX = Math.max(or(mXAxis.getAxisMinimum(), minX), or(mXAxis.getAxisMaximum(), maxX));
        mMinY = Math.min(or(mAxisLeft.getAxisMinimum(), minY), or(mAxisLeft.getAxisMaximum(), maxY));
        mMaxY = Math.max(or(mAxisLeft.getAxisMinimum(), minY), or(mAxisLeft.getAxisMaximum(), maxY));
        if (mMaxX == mMinX) {
            mMaxX++;
        }
        if (mMaxY == mMinY) {
            mMaxY++;
        }
        float left = 12 * d;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setTextSize(10 * d);
            float step = yStep();
            for (float y = (float) Math.ceil(mMinY / step) * step; y <= mMaxY; y += step) {
                left = Math.max(left, mPaint.measureText(yLabel(y)) + 12 * d);
            }
        }
        mContent.set(left, 24 * d, getWidth() - 12 * d, getHeight() - 24 * d);
    }

    /** The step between the left axis's labels: the range over the label count, rounded to one significant digit (above 5 to the next power of ten), at least the granularity. */
    private float yStep() {
        double raw = (mMaxY - mMinY) / Math.max(1, mAxisLeft.getLabelCount());
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.max(Math.round(raw / magnitude) * magnitude, mAxisLeft.getGranularity());
        magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        return (float) (step / magnitude > 5 ? 10 * magnitude : step);
    }

    private String yLabel(float y) {
        return mAxisLeft.getValueFormatter() == null ? new DecimalFormat("0.#").format(y) : mAxisLeft.getValueFormatter().getFormattedValue(y, mAxisLeft);
    }

    private float px(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    private float py(float y) {
        float f = (y - mMinY) / (mMaxY - mMinY) * mContent.height();
        return mAxisLeft.isInverted() ? mContent.top + f : mContent.bottom - f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepare();
        float d = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF666666);
            mPaint.setTextSize(10 * d);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContent.bottom + 16 * d : mContent.top - 8 * d;
            float step = mXAxis.getGranularity() * Math.max(1, (float) Math.ceil((mMaxX - mMinX) / mXAxis.getLabelCount() / mXAxis.getGranularity()));
            for (float x = (float) Math.ceil(mMinX / step) * step; x <= mMaxX; x += step) {
                String label = mXAxis.getValueFormatter() == null ? new DecimalFormat("0.#").format(x) : mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
                canvas.drawText(label, px(x), y, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF666666);
            mPaint.setTextSize(10 * d);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            float step = yStep();
            for (float y = (float) Math.ceil(mMinY / step) * step; y <= mMaxY; y += step) {
                canvas.drawText(yLabel(y), mContent.left - 8 * d, py(y) + 3.5f * d, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
        }
        // The right axis's labels, grid lines and axis lines are never drawn here, unlike
        // MPAndroidChart.
        for (ChartData<?> part : parts()) {
            for (int i = 0; i < part.getDataSets().size(); i++) {
                DataSet<?> set = part.getDataSets().get(i);
                if (set instanceof LineDataSet) {
                    drawLine(canvas, (LineDataSet) set, d);
                } else if (set instanceof CandleDataSet) {
                    drawCandles(canvas, (CandleDataSet) set, d);
                }
                // Values are drawn for every entry, without MPAndroidChart's check that the
                // visible entry count stays under the chart's maximum.
                if (set.isDrawValuesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(part.getValueTextColor());
                    mPaint.setTextSize(part.getValueTextSize() * d);
                    IValueFormatter formatter = set.getValueFormatter();
                    for (Entry e : set.getValues()) {
                        String value = formatter == null ? new DecimalFormat("###,###,##0.0").format(e.getY()) : formatter.getFormattedValue(e.getY(), e, i);
                        canvas.drawText(value, px(e.getX()), py(e.getY()) - 6 * d, mPaint);
                    }
                }
            }
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, float d) {
        List<Entry> values = set.getValues();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * d);
        // Segments are straight in one color, and a dot is always drawn at each entry;
        // MPAndroidChart follows the set's mode and circle settings.
        mPaint.setColor(set.getColor(0));
        int saved = canvas.save();
        canvas.clipRect(mContent);
        for (int i = 1; i < values.size(); i++) {
            canvas.drawLine(px(values.get(i - 1).getX()), py(values.get(i - 1).getY()), px(values.get(i).getX()), py(values.get(i).getY()), mPaint);
        }
        canvas.restoreToCount(saved);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getCircleColor());
        for (Entry e : values) {
            canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * d, mPaint);
        }
    }

    private void drawCandles(Canvas canvas, CandleDataSet set, float d) {
        float half = 0.5f - set.getBarSpace();
        int saved = canvas.save();
        canvas.clipRect(mContent);
        for (CandleEntry e : set.getValues()) {
            // An entry whose close equals its open is drawn as decreasing here; MPAndroidChart
            // gives it the neutral color.
            boolean increasing = e.getClose() > e.getOpen();
            mPaint.setColor(increasing ? set.getIncreasingColor() : set.getDecreasingColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(d);
            canvas.drawLine(px(e.getX()), py(e.getHigh()), px(e.getX()), py(e.getLow()), mPaint);
            mPaint.setStyle(increasing ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle());
            canvas.drawRect(px(e.getX() - half), Math.min(py(e.getOpen()), py(e.getClose())),
                    px(e.getX() + half), Math.max(py(e.getOpen()), py(e.getClose())), mPaint);
        }
        canvas.restoreToCount(saved);
    }

    @Override
    protected Entry entryAt(float x, float y, float[] pos) {
        prepare();
        Entry nearest = null;
        for (ChartData<?> part : parts()) {
            for (DataSet<?> set : part.getDataSets()) {
                for (Entry e : set.getValues()) {
                    float ex = px(e.getX());
                    float ey = py(e.getY());
                    if (nearest == null || Math.abs(ex - x) < Math.abs(pos[0] - x) || ex == pos[0] && Math.abs(ey - y) < Math.abs(pos[1] - y)) {
                        nearest = e;
                        pos[0] = ex;
                        pos[1] = ey;
                    }
                }
            }
        }
        return nearest;
    }
}
