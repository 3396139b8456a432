/*
 * Binds the report fragment's recycler and loading tip from its root view and nulls both on
 * unbind. The target reference is dropped first, so a second unbind throws instead of clearing
 * twice.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class UnexpiredReportFragment_ViewBinding implements Unbinder {
  private UnexpiredReportFragment target;

  @UiThread
  public UnexpiredReportFragment_ViewBinding(UnexpiredReportFragment target, View source) {
    this.target = target;

    // Both ids must exist in the inflated layout with matching view types, or construction fails.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", LRecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnexpiredReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadingTip = null;
  }
}
