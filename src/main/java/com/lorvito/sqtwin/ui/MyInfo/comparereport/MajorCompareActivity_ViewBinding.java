/*
 * Connects MajorCompareActivity's annotated fields to views looked up in the source view and
 * routes clicks on the more and back views to its onClick. The constructor fills the fields, and
 * unbind clears them and the listeners; a second unbind throws IllegalStateException.
 */
package com.lorvito.sqtwin.ui.MyInfo.comparereport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class MajorCompareActivity_ViewBinding implements Unbinder {
  private MajorCompareActivity target;

  private View rlMoreView;
  private View backView;

  @UiThread
  public MajorCompareActivity_ViewBinding(final MajorCompareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain all five ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.params = Utils.findRequiredViewAsType(source, R.id.bt_params, "field 'params'", Button.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    // The debouncing listener drops a click that arrives right after another one, then forwards
    // the view to onClick, where the view's id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    // The back view is kept only so its listener can be detached later; no field of the activity
    // holds it.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorCompareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above instead of clearing
    // everything twice.
    this.target = null;

    target.title = null;
    target.listview = null;
    target.params = null;
    target.rlMore = null;
    target.loadingTip = null;

    // Removing the listeners drops the references from these views back to the activity.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
