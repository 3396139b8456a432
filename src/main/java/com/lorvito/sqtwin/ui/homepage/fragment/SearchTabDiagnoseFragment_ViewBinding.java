/*
 * Looks up the fragment's recycler view and loading tip in the inflated layout and assigns them,
 * then clears those fields on unbind.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class SearchTabDiagnoseFragment_ViewBinding implements Unbinder {
  private SearchTabDiagnoseFragment target;

  @UiThread
  public SearchTabDiagnoseFragment_ViewBinding(SearchTabDiagnoseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view type does not match, so both
    // fields are set once the constructor returns.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loading_tip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loading_tip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTabDiagnoseFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the fragment no longer holds views from the old layout.
    target.recycleView = null;
    target.loading_tip = null;
  }
}
