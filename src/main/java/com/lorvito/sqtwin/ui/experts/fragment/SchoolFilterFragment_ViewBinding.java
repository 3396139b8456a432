/*
 * Binds a SchoolFilterFragment to its layout. The constructor stores the drawer list and the
 * loading tip in the fragment's fields. It sends clicks on tv_clear and tv_confirm to the
 * fragment's onViewClicked, which picks the action by view id. Both clicked views are kept here so
 * unbind can remove their listeners. unbind nulls the target before anything else, so calling it
 * twice throws IllegalStateException rather than touching the views again.
 */
package com.lorvito.sqtwin.ui.experts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class SchoolFilterFragment_ViewBinding implements Unbinder {
  private SchoolFilterFragment target;

  private View viewTvClear;

  private View viewTvConfirm;

  @UiThread
  public SchoolFilterFragment_ViewBinding(final SchoolFilterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has the wrong type, and the quoted text
    // names the field in that error.
    target.recyDrawer = Utils.findRequiredViewAsType(source, R.id.recy_drawer, "field 'recyDrawer'", RecyclerView.class);
    target.mLoadTip = Utils.findRequiredViewAsType(source, R.id.mLoad_tip, "field 'mLoadTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    viewTvClear = view;
    // The debouncing listener drops repeat taps that land while one click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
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
    SchoolFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyDrawer = null;
    target.mLoadTip = null;

    // The listeners are removed from the views this object kept, since the fragment holds no
    // reference to the clear and confirm views.
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
