/*
 * Binds the fragment's two views: the constructor finds the views with ids recycle_view and
 * loading_tip inside the given source view and stores them in the fragment's fields, and unbind
 * sets those fields back to null.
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

public class ExpiredCollectFragment_ViewBinding implements Unbinder {
  private ExpiredCollectFragment target;

  @UiThread
  public ExpiredCollectFragment_ViewBinding(ExpiredCollectFragment target, View source) {
    this.target = target;

    target.mLrecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mLrecycler'", LRecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredCollectFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLrecycler = null;
    target.loadingTip = null;
  }
}
