/*
 * Wires DiagnoseThreeActivity's view fields to views found inside a source view, and sends clicks
 * on six views to the activity's single onViewClicked handler. The constructor looks up each view
 * by resource id and casts it, and the description string names the field or method in the error
 * raised when a view is missing or of the wrong type. Views that get click listeners are also kept
 * in private fields so that unbind can detach those listeners later. unbind clears the target's
 * fields and listeners, and a second call throws because target is already null.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class DiagnoseThreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private DiagnoseThreeActivity target;

  /**
   * The click-bound views below are kept only so unbind can remove their listeners. ll_back,
   * ll_major, ll_salary and ll_filtrate have no matching field on the activity.
   */
  private View ivPlaneView;

  private View tvNextView;

  private View llBackView;

  private View llMajorView;

  private View llSalaryView;

  private View llFiltrateView;

  @UiThread
  public DiagnoseThreeActivity_ViewBinding(final DiagnoseThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call, and is used for views that are plain
    // fields with no click handler.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", LRecyclerView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    // iv_plane is both a field and a click source, so it is first found untyped, then cast into
    // the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_plane, "field 'ivPlane' and method 'onViewClicked'");
    target.ivPlane = Utils.castView(view, R.id.iv_plane, "field 'ivPlane'", ImageView.class);
    ivPlaneView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a posted
    // callback, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.rlRecyView = Utils.findRequiredViewAsType(source, R.id.rl_recyView, "field 'rlRecyView'", RelativeLayout.class);
    target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    target.tvMajorInfo = Utils.findRequiredViewAsType(source, R.id.tv_major_info, "field 'tvMajorInfo'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.majorNum = Utils.findRequiredViewAsType(source, R.id.major_num, "field 'majorNum'", TextView.class);
    target.ivMajor = Utils.findRequiredViewAsType(source, R.id.iv_major, "field 'ivMajor'", ImageView.class);
    target.ivSalary = Utils.findRequiredViewAsType(source, R.id.iv_salary, "field 'ivSalary'", ImageView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    target.load_tip_out = Utils.findRequiredViewAsType(source, R.id.load_tip_out, "field 'load_tip_out'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click targets only, so the description names just the method that
    // is reported if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_major, "method 'onViewClicked'");
    llMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salary, "method 'onViewClicked'");
    llSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filtrate, "method 'onViewClicked'");
    llFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the lines below can still null
    // out the activity's views.
    DiagnoseThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.bottomSheetLayout = null;
    target.ivPlane = null;
    target.mDrawerLayout = null;
    target.rlRecyView = null;
    target.tvMajorName = null;
    target.tvMajorInfo = null;
    target.tvMajor = null;
    target.tv_rank = null;
    target.majorNum = null;
    target.ivMajor = null;
    target.ivSalary = null;
    target.tvSalary = null;
    target.loadingTip = null;
    target.load_tip_out = null;
    target.tvNext = null;

    // Listeners are removed explicitly because each anonymous listener holds the activity;
    // clearing the fields alone would leave the views referencing it.
    ivPlaneView.setOnClickListener(null);
    ivPlaneView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llMajorView.setOnClickListener(null);
    llMajorView = null;
    llSalaryView.setOnClickListener(null);
    llSalaryView = null;
    llFiltrateView.setOnClickListener(null);
    llFiltrateView = null;
  }
}
