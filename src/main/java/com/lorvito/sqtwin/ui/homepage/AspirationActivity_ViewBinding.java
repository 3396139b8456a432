/*
 * Fills AspirationActivity's view fields from the layout and routes clicks on back, the search
 * tab, cancel, the plane icon and next to onViewClicked. The constructor looks up each view and
 * fails if a required id is missing or has the wrong type. It also keeps each clickable view so
 * that unbind can remove its listener. unbind nulls the activity's fields and these listeners, and
 * it may run only once.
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

public class AspirationActivity_ViewBinding implements Unbinder {
  private AspirationActivity target;

  /**
   * These references exist only so unbind can detach the listeners set in the constructor.
   */
  private View rlSearchTabView;
  private View ivPlaneView;
  private View tvCancelView;
  private View tvNextView;
  private View backView;

  @UiThread
  public AspirationActivity_ViewBinding(AspirationActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerForAspiration.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", ClearEditText.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.rlAspiration = Utils.findRequiredViewAsType(source, R.id.rl_aspiration, "field 'rlAspiration'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click listener; the description string names both
    // in any failure message.
    view = Utils.findRequiredView(source, R.id.rl_search_tab, "field 'rlSearchTab' and method 'onViewClicked'");
    target.rlSearchTab = Utils.castView(view, R.id.rl_search_tab, "field 'rlSearchTab'", RelativeLayout.class);
    rlSearchTabView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plane, "field 'ivPlane' and method 'onViewClicked'");
    target.ivPlane = Utils.castView(view, R.id.iv_plane, "field 'ivPlane'", ImageView.class);
    ivPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.majorNum = Utils.findRequiredViewAsType(source, R.id.major_num, "field 'majorNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.load_tip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'load_tip'", LoadingTip.class);
    // The back button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AspirationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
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
    target.load_tip = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    rlSearchTabView.setOnClickListener(null);
    rlSearchTabView = null;
    ivPlaneView.setOnClickListener(null);
    ivPlaneView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
