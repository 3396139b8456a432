/*
 * Binds GetVolunteerListActivity's list and loading tip into its fields. Clicks on both the back
 * view and the next view go to the single onViewClicked, which tells them apart by view id. unbind
 * undoes this and may run only once.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class GetVolunteerListActivity_ViewBinding implements Unbinder {
  private GetVolunteerListActivity target;

  /**
   * Both clickable views are held so that unbind can remove their listeners.
   */
  private View backView;

  private View nextView;

  @UiThread
  public GetVolunteerListActivity_ViewBinding(final GetVolunteerListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onViewClicked'");
    nextView = view;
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
    GetVolunteerListActivity target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadTip = null;

    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
