/*
 * Connects SelectSchoolActivity's annotated fields to the views in a given root and wires four of
 * those views to its onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. It also keeps the clickable views in its own fields so that unbind can
 * detach their listeners after it has nulled the activity's fields.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private SelectSchoolActivity target;

  /**
   * Kept only so unbind can remove the click listeners; ll_back, activity_search_return and
   * rl_search have no activity field of their own.
   */
  private View rlSumListView;
  private View llBackView;
  private View searchReturnView;
  private View rlSearchView;

  @UiThread
  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    this.target = target;

    View view;
    // rl_sum_list is both a bound field and a click target, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.rl_sum_list, "field 'rlSumList' and method 'onViewClicked'");
    target.rlSumList = Utils.castView(view, R.id.rl_sum_list, "field 'rlSumList'", RelativeLayout.class);
    rlSumListView = view;
    // The debouncing listener passes a click to onViewClicked only when no other click is being
    // handled, so rapid taps are not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each findRequiredViewAsType call fails when the id is missing from the layout or the view
    // has a different type; the description string names the field in that failure.
    target.selectedRecy = Utils.findRequiredViewAsType(source, R.id.selected_recy, "field 'selectedRecy'", RecyclerView.class);
    target.Lrecycler_view = Utils.findRequiredViewAsType(source, R.id.Lrecycler_view, "field 'Lrecycler_view'", LRecyclerView.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LoadingTip.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rlRecyView = Utils.findRequiredViewAsType(source, R.id.rl_recyView, "field 'rlRecyView'", RelativeLayout.class);
    target.tv_limit_num = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tv_limit_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_return, "method 'onViewClicked'");
    searchReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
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
    SelectSchoolActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSumList = null;
    target.selectedRecy = null;
    target.Lrecycler_view = null;
    target.iv_down = null;
    target.loadTip = null;
    target.drawerLayout = null;
    target.rlRecyView = null;
    target.tv_limit_num = null;

    // Detaching the listeners keeps them from calling into the activity after unbind.
    rlSumListView.setOnClickListener(null);
    rlSumListView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    searchReturnView.setOnClickListener(null);
    searchReturnView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
