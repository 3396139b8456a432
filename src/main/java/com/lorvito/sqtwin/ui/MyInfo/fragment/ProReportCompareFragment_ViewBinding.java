/*
 * Binds ProReportCompareFragment's list and loading tip to views in a given layout, and clears
 * them again on unbind. The constructor looks up both views by id as required views of the given
 * type. unbind may run once; it then nulls the fragment's fields so the fragment keeps no views.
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

public class ProReportCompareFragment_ViewBinding implements Unbinder {
  private ProReportCompareFragment target;

  @UiThread
  public ProReportCompareFragment_ViewBinding(ProReportCompareFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", LRecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProReportCompareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadingTip = null;
  }
}
