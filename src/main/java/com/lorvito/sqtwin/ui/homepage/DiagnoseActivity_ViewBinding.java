/*
 * Connects DiagnoseActivity's annotated view fields and its click handler to the views inside a
 * source view. Each required view is looked up by id and cast to the field's type, and the field
 * name in the description string identifies the field when a lookup fails. The five clickable
 * views get debouncing listeners that all forward to onViewClicked, which tells them apart by view
 * id. These views are also kept in fields, so unbind can detach their listeners after it nulls the
 * activity's fields; unbind may run only once per binding.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.ViewPagerForAspiration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class DiagnoseActivity_ViewBinding implements Unbinder {
  private DiagnoseActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View viewIvPlane;

  private View viewTvCancel;

  private View viewTvNext;

  private View viewSearchTab;

  private View viewBack;

  @UiThread
  public DiagnoseActivity_ViewBinding(final DiagnoseActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerForAspiration.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", ClearEditText.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.rlAspiration = Utils.findRequiredViewAsType(source, R.id.rl_aspiration, "field 'rlAspiration'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search_tab, "field 'rlSearchTab' and method 'onViewClicked'");
    target.rlSearchTab = Utils.castView(view, R.id.rl_search_tab, "field 'rlSearchTab'", RelativeLayout.class);
    viewSearchTab = view;
    // A debouncing listener ignores further clicks until the current one has been handed off, so a
    // quick double tap does not toggle or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plane, "field 'ivPlane' and method 'onViewClicked'");
    target.ivPlane = Utils.castView(view, R.id.iv_plane, "field 'ivPlane'", ImageView.class);
    viewIvPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.majorNum = Utils.findRequiredViewAsType(source, R.id.major_num, "field 'majorNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.load_tip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'load_tip'", LoadingTip.class);
    // The back control has no field in the activity, only the click handler, so it is looked up
    // but never cast or assigned to a field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.search_et = null;
    target.bottomSheetLayout = null;
    target.rlAspiration = null;
    target.rlSearchTab = null;
    target.ivPlane = null;
    target.tvCancel = null;
    target.majorNum = null;
    target.tvNext = null;
    target.tv_rank = null;
    target.load_tip = null;

    viewSearchTab.setOnClickListener(null);
    viewSearchTab = null;
    viewIvPlane.setOnClickListener(null);
    viewIvPlane = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
