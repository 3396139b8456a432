// Stand-in for PieChart of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a pie chart that draws its slices in proportion to their values in the set's colours from its rotation angle, its hole, centre text and the values where the set draws them, and highlights the slice under a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadius = 50f;
    /**
     * Stored only: this stub draws no transparent circle, where the library draws one around the
     * hole when its radius exceeds the hole's.
     */
    private int mTransparentCircleColor = 0xFFFFFFFF;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = 0xFF000000;
    private float mCenterTextSize = 12f;
    private float mRotationAngle = 270f;
    /**
     * Stored only: the chart never turns under a drag here, unlike the library when rotation is
     * enabled.
     */
    private boolean mRotationEnabled = true;
    /**
     * Entry labels are never drawn in this stub, whatever these two settings say; the library
     * draws each PieEntry's label inside its slice.
     */
    private int mEntryLabelColor = 0xFFFFFFFF;
    private boolean mDrawEntryLabels = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    private float total(List<PieEntry> values) {
        float total = 0;
        for (PieEntry e : values) {
            total += e.getY();
        }
        return total;
    }

    /** Where a slice's value (and marker) goes: halfway across the ring at the slice's middle angle. */
    private void pointAt(float angle, float[] pos) {
        float r = mCircle.width() / 2 * (mDrawHole ? (1 + mHoleRadius / 100f) / 2 : 0.7f);
        pos[0] = mCircle.centerX() + r * (float) Math.cos(Math.toRadians(angle));
        pos[1] = mCircle.centerY() + r * (float) Math.sin(Math.toRadians(angle));
    }

    private void prepare() {
        float r = Math.min(getWidth(), getHeight()) / 2f - 8 * getResources().getDisplayMetrics().density;
        mCircle.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepare();
        float d = getResources().getDisplayMetrics().density;
        PieDataSet set = getData().getDataSets().get(0);
        List<PieEntry> values = set.getValues();
        float total = total(values);
        float angle = mRotationAngle;
        // Slices are drawn without the set's slice space or selection shift, both of which the
        // library applies.
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.size(); i++) {
            float sweep = 360f * values.get(i).getY() / total;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircle, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCircle.centerX(), mCircle.centerY(), mCircle.width() / 2 * mHoleRadius / 100f, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            mPaint.setColor(mCenterTextColor);
            mPaint.setTextSize(mCenterTextSize * d);
            canvas.drawText(mCenterText.toString(), mCircle.centerX(), mCircle.centerY() + mCenterTextSize * d / 3, mPaint);
        }
        // Values always go inside the slices here; the set's OUTSIDE_SLICE positions and
        // value-line lengths are ignored, unlike the library.
        if (set.isDrawValuesEnabled()) {
            mPaint.setColor(getData().getValueTextColor());
            mPaint.setTextSize(getData().getValueTextSize() * d);
            float[] pos = new float[2];
            angle = mRotationAngle;
            for (PieEntry e : values) {
                float sweep = 360f * e.getY() / total;
                pointAt(angle + sweep / 2, pos);
                String value = set.getValueFormatter() == null ? new DecimalFormat("###,###,##0.0").format(e.getY()) : set.getValueFormatter().getFormattedValue(e.getY(), e, 0);
                canvas.drawText(value, pos[0], pos[1], mPaint);
                angle += sweep;
            }
        }
    }

    @Override
    protected Entry entryAt(float x, float y, float[] pos) {
        prepare();
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        if (dx * dx + dy * dy > mCircle.width() * mCircle.width() / 4) {
            return null;
        }
        float touched = (((float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle) % 360 + 360) % 360;
        List<PieEntry> values = getData().getDataSets().get(0).getValues();
        float total = total(values);
        float angle = 0;
        for (PieEntry e : values) {
            float sweep = 360f * e.getY() / total;
            if (touched < angle + sweep) {
                pointAt(mRotationAngle + angle + sweep / 2, pos);
                return e;
            }
            angle += sweep;
        }
        return null;
    }
}
