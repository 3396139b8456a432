/*
 * Binds the fragment's RecyclerView and LoadingTip from the inflated view, and nulls both again on
 * unbind.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class IntentionFiveFragment_ViewBinding implements Unbinder {
  private IntentionFiveFragment target;

  @UiThread
  public IntentionFiveFragment_ViewBinding(IntentionFiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.L_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionFiveFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.loadingTip = null;
  }
}
