/*
 * Binds a MajorReportActivity's view fields and click handlers to views found under a root view,
 * and clears them again on unbind. The constructor looks up five required views by id and casts
 * them. It also finds two clickable views whose clicks go through debouncing listeners to the
 * activity's onClick, and keeps them so unbind can detach those listeners.
 */
package com.lorvito.sqtwin.ui.homepage.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class MajorReportActivity_ViewBinding implements Unbinder {
  private MajorReportActivity target;

  /**
   * Held so unbind can remove the click listener set in the constructor.
   */
  private View viewLlMore;

  private View viewLlBack;

  @UiThread
  public MajorReportActivity_ViewBinding(final MajorReportActivity target, View source) {
    this.target = target;

    View view;
    target.mrecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mrecyclerView'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    target.rlShade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rlShade'", RelativeLayout.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // Found untyped first so one lookup serves both the llMore field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_back gets no activity field, only a click handler, so this binding is its sole holder.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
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
    MajorReportActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerView = null;
    target.loadingTip = null;
    target.rlShade = null;
    target.btPay = null;
    target.tvPay = null;
    target.llMore = null;

    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
