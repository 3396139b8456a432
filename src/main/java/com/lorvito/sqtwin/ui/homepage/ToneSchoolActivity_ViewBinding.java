/*
 * Binds ToneSchoolActivity's three view fields to views found by id in the inflated layout, and
 * routes taps on rel_back to target.onClick through a debouncing listener. unbind nulls those
 * fields and detaches that listener; a second call throws IllegalStateException because target is
 * already cleared.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class ToneSchoolActivity_ViewBinding implements Unbinder {
  private ToneSchoolActivity target;

  private View viewBack;

  @UiThread
  public ToneSchoolActivity_ViewBinding(final ToneSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // rel_back has no field; viewBack keeps it only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToneSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.recycleView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
