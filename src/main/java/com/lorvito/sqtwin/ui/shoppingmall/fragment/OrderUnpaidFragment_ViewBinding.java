/*
 * Connects OrderUnpaidFragment's two view fields to views found by id in the given root. The
 * constructor throws if a required view is missing or has the wrong type. unbind clears the fields
 * and the target, and a second call throws IllegalStateException.
 */
package com.lorvito.sqtwin.ui.shoppingmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class OrderUnpaidFragment_ViewBinding implements Unbinder {
  private OrderUnpaidFragment target;

  @UiThread
  public OrderUnpaidFragment_ViewBinding(OrderUnpaidFragment target, View source) {
    this.target = target;

    target.LrecyclerView = Utils.findRequiredViewAsType(source, R.id.Lrecycler_view, "field 'LrecyclerView'", LRecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUnpaidFragment target = this.target;
    // The target is cleared after the first call, so unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LrecyclerView = null;
    target.loadingTip = null;
  }
}
