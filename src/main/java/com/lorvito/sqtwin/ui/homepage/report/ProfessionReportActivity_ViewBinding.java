/*
 * Connects ProfessionReportActivity to its inflated layout. The constructor finds each required
 * view by id under source, casts it and stores it on the activity. It also routes clicks from
 * three views to the activity's single onClick. unbind undoes this once, nulling the activity's
 * view fields and detaching the listeners so the views stop referencing the activity.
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

public class ProfessionReportActivity_ViewBinding implements Unbinder {
  private ProfessionReportActivity target;

  private View llMoreView;

  /**
   * This and bt2View hold views that have no activity field, so they are the only handles unbind
   * has for removing those listeners.
   */
  private View llBackView;

  private View bt2View;

  @UiThread
  public ProfessionReportActivity_ViewBinding(final ProfessionReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field or method in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadTip'", LoadingTip.class);
    target.rlShade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rlShade'", RelativeLayout.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // All three listeners call the same onClick, so the activity must tell the views apart by id;
    // the debouncing listener ignores a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "method 'onClick'");
    bt2View = view;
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
    ProfessionReportActivity target = this.target;
    // A repeated call fails here rather than dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadTip = null;
    target.rlShade = null;
    target.btPay = null;
    target.tvPay = null;
    target.llMore = null;

    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
  }
}
