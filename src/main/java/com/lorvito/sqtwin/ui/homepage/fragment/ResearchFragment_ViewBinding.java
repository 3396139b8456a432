/*
 * Binds ResearchFragment's RecyclerView from its layout and clears that reference on unbind, which
 * throws if the binding was already cleared.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class ResearchFragment_ViewBinding implements Unbinder {
  private ResearchFragment target;

  @UiThread
  public ResearchFragment_ViewBinding(ResearchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's hold on the view.
    target.mRecyclerView = null;
  }
}
