/*
 * Connects SurplusFragment's list and loading-tip fields to views found by id in the given root.
 * The constructor throws if either required view is missing or has the wrong type. unbind nulls
 * both fields and the target, and calling it a second time throws.
 */
package com.lorvito.sqtwin.ui.shoppingmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class SurplusFragment_ViewBinding implements Unbinder {
  private SurplusFragment target;

  @UiThread
  public SurplusFragment_ViewBinding(SurplusFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurplusFragment target = this.target;
    // A null target means unbind already ran, and repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadingTip = null;
  }
}
