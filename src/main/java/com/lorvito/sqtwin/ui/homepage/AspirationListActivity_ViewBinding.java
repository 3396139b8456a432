/*
 * Connects AspirationListActivity's recycler and loading-tip fields to their views and routes
 * clicks on the back row and the title to onViewClicked(). unbind() reverses both and may run only
 * once.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class AspirationListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which uses its null state to detect a second call.
   */
  private AspirationListActivity target;

  private View viewLlBack;

  private View viewTitle;

  @UiThread
  public AspirationListActivity_ViewBinding(final AspirationListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, so a
    // broken layout fails at bind time rather than on first use.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // on back reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
    viewTitle = view;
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
    AspirationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadingTip = null;

    // Listeners are cleared through the stored views because the activity keeps no field for the
    // back row or the title.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
