/*
 * Binds MajorPayFragment's eight annotated view fields to views looked up under a layout root, and
 * clears them on unbind. The constructor finds each field by id with findRequiredViewAsType, which
 * fails with the quoted field name when the id is absent or the view is not of the expected type;
 * the layout must therefore hold a LineChart and a LableView1 under those ids. unbind nulls the
 * same eight fields, so fragment code must not use them afterwards.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.LableView1;

public class MajorPayFragment_ViewBinding implements Unbinder {
    private MajorPayFragment target;

    @UiThread
    public MajorPayFragment_ViewBinding(MajorPayFragment target, View source) {
        this.target = target;

        target.params = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'params'", TextView.class);
        target.chart1 = Utils.findRequiredViewAsType(source, R.id.linchart1, "field 'chart1'", LineChart.class);
        target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable1, "field 'lable1'", LableView1.class);
        target.labels1 = Utils.findRequiredViewAsType(source, R.id.ll_labels1, "field 'labels1'", LinearLayout.class);
        target.labels2 = Utils.findRequiredViewAsType(source, R.id.ll_labels2, "field 'labels2'", LinearLayout.class);
        target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
        target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
        target.tv_nulldata1 = Utils.findRequiredViewAsType(source, R.id.tv_nulldata1, "field 'tv_nulldata1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorPayFragment target = this.target;
        // Because target is cleared before the fields, a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.params = null;
        target.chart1 = null;
        target.lable1 = null;
        target.labels1 = null;
        target.labels2 = null;
        target.llSum = null;
        target.tv_null = null;
        target.tv_nulldata1 = null;
    }
}
