/*
 * Binds CandleActivity's annotated fields to views found by id in the given source view, and
 * routes clicks on the back view to onViewClicked through a debouncing listener. The lookups are
 * required, so a missing id fails during construction with a message naming the field. unbind
 * clears every bound field and the click listener. It can succeed only once; a second call throws.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class CandleActivity_ViewBinding implements Unbinder {
  private CandleActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public CandleActivity_ViewBinding(final CandleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.CombinedChart, "field 'combinedChart'", CombinedChart.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener filters out clicks that arrive in rapid succession, then passes
    // the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CandleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above and
    // throw.
    this.target = null;

    target.tvTitle = null;
    target.tvAreaName = null;
    target.tvSubject = null;
    target.tvHint = null;
    target.tvNum = null;
    target.combinedChart = null;
    target.loadTip = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
