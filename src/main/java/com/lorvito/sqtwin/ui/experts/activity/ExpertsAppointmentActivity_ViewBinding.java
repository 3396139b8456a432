/*
 * Connects an ExpertsAppointmentActivity to its progress bar, back button, titles, list and
 * loading tip, and sends clicks on rel_back and bt_consulting to its ExpertsAppointment method.
 * The constructor finds each view by id, casts rel_back for its field, and keeps both clickable
 * views so unbind can detach their listeners. unbind clears the activity's view fields and can be
 * called only once, because it nulls the target before doing anything else.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ExpertsAppointmentActivity_ViewBinding implements Unbinder {
  private ExpertsAppointmentActivity target;

  private View relBackClickView;

  private View consultingClickView;

  @UiThread
  public ExpertsAppointmentActivity_ViewBinding(final ExpertsAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // rel_back is both a field and a click source, so it is found once as a View, cast for
    // relBack, and reused for the listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'ExpertsAppointment'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ExpertsAppointment(clicked);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.mLrecyclerview = Utils.findRequiredViewAsType(source, R.id.mLrecyclerview, "field 'mLrecyclerview'", LRecyclerView.class);
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.mLoadingTip, "field 'mLoadingTip'", LoadingTip.class);
    // bt_consulting has no field in the activity, only the handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.bt_consulting, "method 'ExpertsAppointment'");
    consultingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ExpertsAppointment(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsAppointmentActivity target = this.target;
    // A second call finds target already null and throws, which stops the views from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.mLrecyclerview = null;
    target.mLoadingTip = null;

    // Each listener captures the activity, so both are removed; otherwise the views would keep the
    // finished activity reachable.
    relBackClickView.setOnClickListener(null);
    relBackClickView = null;
    consultingClickView.setOnClickListener(null);
    consultingClickView = null;
  }
}
