/*
 * Connects ExpenseRecordFragment's list, summary text and loading tip fields to views found by id,
 * and nulls them on unbind.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ExpenseRecordFragment_ViewBinding implements Unbinder {
  private ExpenseRecordFragment target;

  @UiThread
  public ExpenseRecordFragment_ViewBinding(ExpenseRecordFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, and the quoted field name appears in the
    // error.
    target.expenseRecycler = Utils.findRequiredViewAsType(source, R.id.expense_recycler, "field 'expenseRecycler'", LRecyclerView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseRecordFragment target = this.target;
    // Because target is cleared below, calling unbind twice throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expenseRecycler = null;
    target.tvSum = null;
    target.loadingTip = null;
  }
}
