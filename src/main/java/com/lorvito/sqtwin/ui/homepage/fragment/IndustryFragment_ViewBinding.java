/*
 * ButterKnife view binding for IndustryFragment: the constructor looks up the four views by id in
 * the source view and assigns them to the fragment's fields, failing if any is missing or of the
 * wrong type. unbind clears those fields and may run only once per binding.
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

public class IndustryFragment_ViewBinding implements Unbinder {
  private IndustryFragment target;

  @UiThread
  public IndustryFragment_ViewBinding(IndustryFragment target, View source) {
    this.target = target;

    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", FlowTagLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mChart'", PieChart.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tv_nulldata1 = Utils.findRequiredViewAsType(source, R.id.tv_nulldata1, "field 'tv_nulldata1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlow = null;
    target.mChart = null;
    target.tvNull = null;
    target.tv_nulldata1 = null;
  }
}
