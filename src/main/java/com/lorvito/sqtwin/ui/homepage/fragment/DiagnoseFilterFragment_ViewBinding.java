/*
 * Binds a DiagnoseFilterFragment's views with ButterKnife. The constructor puts the drawer
 * RecyclerView and the LoadingTip into the fragment's fields and sends clicks on both the clear
 * and confirm views to the fragment's onViewClicked. unbind undoes all of that, and it can only be
 * done once.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class DiagnoseFilterFragment_ViewBinding implements Unbinder {
  private DiagnoseFilterFragment target;

  /**
   * The clear view is kept so unbind can remove its click listener. viewConfirm is kept for the
   * same reason for the confirm view.
   */
  private View viewClear;

  private View viewConfirm;

  @UiThread
  public DiagnoseFilterFragment_ViewBinding(final DiagnoseFilterFragment target, View source) {
    this.target = target;

    View view;
    target.recyDrawer = Utils.findRequiredViewAsType(source, R.id.recy_drawer, "field 'recyDrawer'", RecyclerView.class);
    target.mLoadTip = Utils.findRequiredViewAsType(source, R.id.mLoad_tip, "field 'mLoadTip'", LoadingTip.class);
    // Both views call the same onViewClicked with the clicked View, so the fragment must tell them
    // apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    DiagnoseFilterFragment target = this.target;
    // A second call finds target already null and throws, so the bindings are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyDrawer = null;
    target.mLoadTip = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
