/*
 * Links AspiraitonDetailActivity to its layout. The constructor fills eleven view fields by id and
 * sends clicks on the back and confirm views to onViewClicked. unbind clears those fields and
 * detaches both listeners, and a second call throws.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class AspiraitonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private AspiraitonDetailActivity target;

  /**
   * The back and confirm views have no field in the activity, so these references are the only way
   * unbind can reach them.
   */
  private View backView;

  private View confirmView;

  @UiThread
  public AspiraitonDetailActivity_ViewBinding(final AspiraitonDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the given type, so the layout
    // must contain all eleven views.
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvAreas = Utils.findRequiredViewAsType(source, R.id.tv_areas, "field 'tvAreas'", TextView.class);
    target.tvSubjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tvSubjects'", TextView.class);
    target.llSubjects = Utils.findRequiredViewAsType(source, R.id.ll_subjects, "field 'llSubjects'", LinearLayout.class);
    target.llMajors = Utils.findRequiredViewAsType(source, R.id.ll_majors, "field 'llMajors'", LinearLayout.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.tvMajors = Utils.findRequiredViewAsType(source, R.id.tv_majors, "field 'tvMajors'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school_num, "field 'tvSchool'", TextView.class);
    target.tvSchool1 = Utils.findRequiredViewAsType(source, R.id.tv_school_num1, "field 'tvSchool1'", TextView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    // For a method-only binding, the description names just onViewClicked, and that name appears
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener lets through only one of several rapid taps, so confirm opens one
    // screen or one dialog per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    AspiraitonDetailActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a second call fails here at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCondition = null;
    target.tvAreas = null;
    target.tvSubjects = null;
    target.llSubjects = null;
    target.llMajors = null;
    target.ll_level = null;
    target.tvMajors = null;
    target.tvSchool = null;
    target.tvSchool1 = null;
    target.rl_1 = null;
    target.rl_2 = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // listeners, which capture target.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
