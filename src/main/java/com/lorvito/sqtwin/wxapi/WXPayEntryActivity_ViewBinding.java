/*
 * Binds the payment-result screen's views to the fields of a WXPayEntryActivity and routes
 * back-button clicks to its onClick. The constructor fills the fields, and unbind releases them
 * and the listener. Each binding must be unbound exactly once.
 */
package com.lorvito.sqtwin.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind runs, and null means the bindings are already cleared.
   */
  private WXPayEntryActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View relBackView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing or has another view type, and the quoted text names
    // the field in that error.
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'orderNum'", TextView.class);
    target.deltype = Utils.findRequiredViewAsType(source, R.id.tv_deltype, "field 'deltype'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'pay'", TextView.class);
    target.iv_paydown = Utils.findRequiredViewAsType(source, R.id.iv_paydown, "field 'iv_paydown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onClick'");
    relBackView = view;
    // The debouncing listener ignores clicks that arrive before an earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.orderNum = null;
    target.deltype = null;
    target.time = null;
    target.pay = null;
    target.iv_paydown = null;

    // Removing the listener drops the view's reference to the old target.
    relBackView.setOnClickListener(null);
    relBackView = null;
  }
}
