/*
 * Binds MyAspirationActivity's views. The constructor finds the required views in source, stores
 * them in the activity's fields, and routes ll_back clicks to onViewClicked through a debouncing
 * listener. unbind nulls those fields and removes the listener; calling it a second time throws.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class MyAspirationActivity_ViewBinding implements Unbinder {
  private MyAspirationActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewLlBack;

  @UiThread
  public MyAspirationActivity_ViewBinding(final MyAspirationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing from source or has a different type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", LRecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAspirationActivity target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadingTip = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
