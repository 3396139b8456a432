/*
 * Looks up the views of a MajorReportSchActivity layout, assigns them to the activity's fields,
 * and sends clicks on the pay button and the more and back containers to the activity's single
 * onClick. The constructor must run on the UI thread against the inflated layout. unbind clears
 * fields and listeners and may be called only once, since the nulled target marks the bindings as
 * cleared.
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

public class MajorReportSchActivity_ViewBinding implements Unbinder {
  private MajorReportSchActivity target;

  /**
   * These saved views let unbind detach listeners without going through the activity's fields.
   */
  private View viewBtPay;

  private View viewLlMore;

  private View viewLlBack;

  @UiThread
  public MajorReportSchActivity_ViewBinding(final MajorReportSchActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.mloadingtip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mloadingtip'", LoadingTip.class);
    target.rlShade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rlShade'", RelativeLayout.class);
    // Any missing required id throws here, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    viewBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Pay, more and back all share this one handler, which has to branch on the clicked view's
        // id.
        target.onClick(clicked);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_back binds only a click method and fills no activity field, so viewLlBack is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorReportSchActivity target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.mloadingtip = null;
    target.rlShade = null;
    target.btPay = null;
    target.tvPay = null;
    target.llMore = null;

    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    // ll_back has no activity field to clear, so removing its listener here is its only cleanup.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
