/*
 * Connects BatchFirstFragment's four view fields to views found by id in the given layout, and
 * clears them again on unbind.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.LazyScrollview;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class BatchFirstFragment_ViewBinding implements Unbinder {
  private BatchFirstFragment target;

  @UiThread
  public BatchFirstFragment_ViewBinding(BatchFirstFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    target.tv_hint_text = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'tv_hint_text'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LazyScrollview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchFirstFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadingTip = null;
    target.tv_hint_text = null;
    target.scrollView = null;
  }
}
