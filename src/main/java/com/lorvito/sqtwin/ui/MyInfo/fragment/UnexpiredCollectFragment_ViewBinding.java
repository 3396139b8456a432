/*
 * Wires three views from a fragment's layout into its fields when constructed, and clears them
 * again on unbind so the fragment keeps no view references; unbind may run only once.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class UnexpiredCollectFragment_ViewBinding implements Unbinder {
  private UnexpiredCollectFragment target;

  @UiThread
  public UnexpiredCollectFragment_ViewBinding(UnexpiredCollectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, so the
    // layout must contain all three.
    target.mLrecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mLrecycler'", LRecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnexpiredCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLrecycler = null;
    target.loadingTip = null;
    target.tv_hint = null;
  }
}
