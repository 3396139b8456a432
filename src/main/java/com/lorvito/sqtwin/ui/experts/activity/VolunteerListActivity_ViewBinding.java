/*
 * Connects a VolunteerListActivity to its inflated layout. The constructor looks up the list, the
 * select icon, the loading tip and the next button by id and stores them in the activity's fields.
 * It then routes clicks on next, back and select-all to the activity's single onViewClicked. The
 * three clickable views are kept in this object's own fields so unbind can detach their listeners
 * later. unbind drops the target reference first, so a second call throws instead of clearing
 * twice.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class VolunteerListActivity_ViewBinding implements Unbinder {
  private VolunteerListActivity target;

  private View viewTvNext;

  private View viewRelBack;

  private View viewSelectAll;

  @UiThread
  public VolunteerListActivity_ViewBinding(final VolunteerListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener drops taps that arrive while a previous click is still being
    // handled. It passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    viewRelBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
    viewSelectAll = view;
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
    VolunteerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.ivSelect = null;
    target.loadTip = null;
    target.tvNext = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
  }
}
