/*
 * Binds EnterpriseFragment's tag layout, pie chart and two empty-state text views with
 * ButterKnife. The constructor assigns them and unbind sets them back to null.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;

public class EnterpriseFragment_ViewBinding implements Unbinder {
  private EnterpriseFragment target;

  @UiThread
  public EnterpriseFragment_ViewBinding(EnterpriseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, so all four views must
    // exist in the layout.
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", FlowTagLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mChart'", PieChart.class);
    target.tv_nulldata1 = Utils.findRequiredViewAsType(source, R.id.tv_nulldata1, "field 'tv_nulldata1'", TextView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseFragment target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlow = null;
    target.mChart = null;
    target.tv_nulldata1 = null;
    target.tvNull = null;
  }
}
