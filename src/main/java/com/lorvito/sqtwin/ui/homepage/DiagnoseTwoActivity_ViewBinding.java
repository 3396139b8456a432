/*
 * Looks up DiagnoseTwoActivity's views in the given source hierarchy by resource id and stores
 * them in the activity's fields. It also routes clicks on five views (tv_next, iv_plane, ll_back,
 * ll_major, ll_salary) to the activity's onViewClicked, each through a debouncing listener. The
 * constructor does all the binding and keeps a reference to each clickable view. unbind reverses
 * this: it clears the fields, detaches the listeners and drops those references. It works only
 * once, because it nulls target and a second call then throws.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class DiagnoseTwoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared and makes any
   * later unbind throw.
   */
  private DiagnoseTwoActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners; ll_back, ll_major and
   * ll_salary have no matching field in the activity.
   */
  private View tvNextView;
  private View ivPlaneView;
  private View llBackView;
  private View llMajorView;
  private View llSalaryView;

  @UiThread
  public DiagnoseTwoActivity_ViewBinding(DiagnoseTwoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class, and the quoted field name goes into that error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.ivMajor = Utils.findRequiredViewAsType(source, R.id.iv_major, "field 'ivMajor'", ImageView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its posted reset runs,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.majorNum = Utils.findRequiredViewAsType(source, R.id.major_num, "field 'majorNum'", TextView.class);
    target.ivSalary = Utils.findRequiredViewAsType(source, R.id.iv_salary, "field 'ivSalary'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_plane, "field 'ivPlane' and method 'onViewClicked'");
    target.ivPlane = Utils.castView(view, R.id.iv_plane, "field 'ivPlane'", ImageView.class);
    ivPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading_tip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loading_tip'", LoadingTip.class);
    target.load_tip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'load_tip'", LoadingTip.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    // ll_back only gets a click handler, so the view is kept here but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_major, "method 'onViewClicked'");
    llMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salary, "method 'onViewClicked'");
    llSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the null check instead of working on a
    // stale activity.
    this.target = null;

    target.recycleView = null;
    target.tvMajor = null;
    target.tv_rank = null;
    target.ivMajor = null;
    target.tvSalary = null;
    target.tvNext = null;
    target.majorNum = null;
    target.ivSalary = null;
    target.ivPlane = null;
    target.loading_tip = null;
    target.load_tip = null;
    target.bottomSheetLayout = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer hold a reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivPlaneView.setOnClickListener(null);
    ivPlaneView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llMajorView.setOnClickListener(null);
    llMajorView = null;
    llSalaryView.setOnClickListener(null);
    llSalaryView = null;
  }
}
