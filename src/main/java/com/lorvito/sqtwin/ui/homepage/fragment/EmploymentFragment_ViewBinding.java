/*
 * Binds EmploymentFragment's list view and its two empty-state text views from the inflated layout
 * with ButterKnife. unbind sets those fields back to null.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class EmploymentFragment_ViewBinding implements Unbinder {
  private EmploymentFragment target;

  @UiThread
  public EmploymentFragment_ViewBinding(EmploymentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all three views.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tv_nulldata1 = Utils.findRequiredViewAsType(source, R.id.tv_nulldata1, "field 'tv_nulldata1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmploymentFragment target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvNull = null;
    target.tv_nulldata1 = null;
  }
}
