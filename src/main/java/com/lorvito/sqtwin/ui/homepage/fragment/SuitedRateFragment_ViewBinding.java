/*
 * Butter Knife view binding for SuitedRateFragment. The constructor finds each bound view by id in
 * the inflated layout and stores it in the fragment's fields, among them the LineChart and the
 * LableView1. unbind sets those fields back to null. The fields are only usable between the two
 * calls, and unbind may run only once.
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

public class SuitedRateFragment_ViewBinding implements Unbinder {
    private SuitedRateFragment target;

    @UiThread
    public SuitedRateFragment_ViewBinding(SuitedRateFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the inflated
        // layout must hold all eight ids.
        target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
        target.linchart2 = Utils.findRequiredViewAsType(source, R.id.linchart2, "field 'linchart2'", LineChart.class);
        target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable2, "field 'lable2'", LableView1.class);
        target.labels1 = Utils.findRequiredViewAsType(source, R.id.ll_labels1, "field 'labels1'", LinearLayout.class);
        target.labels2 = Utils.findRequiredViewAsType(source, R.id.ll_labels2, "field 'labels2'", LinearLayout.class);
        target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
        target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
        target.tv_nulldata1 = Utils.findRequiredViewAsType(source, R.id.tv_nulldata1, "field 'tv_nulldata1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuitedRateFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the fragment's hold on its views, including the
        // chart.
        target.tvParams = null;
        target.linchart2 = null;
        target.lable2 = null;
        target.labels1 = null;
        target.labels2 = null;
        target.llSum = null;
        target.tv_null = null;
        target.tv_nulldata1 = null;
    }
}
