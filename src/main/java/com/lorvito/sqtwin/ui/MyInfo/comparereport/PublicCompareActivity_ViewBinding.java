/*
 * Connects PublicCompareActivity's annotated fields to views found in the given source view and
 * sends clicks on rl_more and rel_back to its onViewClicked. The constructor binds everything at
 * once. unbind clears the fields and listeners and may run only once.
 */
package com.lorvito.sqtwin.ui.MyInfo.comparereport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class PublicCompareActivity_ViewBinding implements Unbinder {
  private PublicCompareActivity target;

  private View viewRelBack;

  private View viewRlMore;

  @UiThread
  public PublicCompareActivity_ViewBinding(final PublicCompareActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type, naming the quoted
    // field or method in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked, which tells
    // the two buttons apart by view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCompareActivity target = this.target;
    // target is cleared right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingTip = null;
    target.title = null;
    target.rlMore = null;

    // The click listeners are removed so these views no longer hold a reference to the activity.
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
  }
}
