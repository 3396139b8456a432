/*
 * Connects MyScoreActivity's fields to views in the inflated layout and forwards clicks on the
 * back, trend and right title views to onViewClicked. The constructor fills the fields and
 * attaches the listeners; unbind reverses both and may run only once.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class MyScoreActivity_ViewBinding implements Unbinder {
  private MyScoreActivity target;

  /**
   * Click views are kept here, apart from the activity fields, so unbind can remove their
   * listeners after those fields are cleared.
   */
  private View toolTitleRightView;

  private View relBackView;

  private View scoreTrendView;

  @UiThread
  public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    // This id is both a bound field and a click target, so the view is looked up once, cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'onViewClicked'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    toolTitleRightView = view;
    // DebouncingOnClickListener drops a click that follows another too closely before passing it
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilRecycleView = Utils.findRequiredViewAsType(source, R.id.civil_recycle_view, "field 'civilRecycleView'", RecyclerView.class);
    target.abroadRecyclerView = Utils.findRequiredViewAsType(source, R.id.abroad_recycler_view, "field 'abroadRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_trend, "method 'onViewClicked'");
    scoreTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreActivity target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.civilRecycleView = null;
    target.abroadRecyclerView = null;

    toolTitleRightView.setOnClickListener(null);
    toolTitleRightView = null;
    relBackView.setOnClickListener(null);
    relBackView = null;
    scoreTrendView.setOnClickListener(null);
    scoreTrendView = null;
  }
}
