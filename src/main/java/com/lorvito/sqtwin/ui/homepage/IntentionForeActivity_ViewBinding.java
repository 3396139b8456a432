/*
 * Binds IntentionForeActivity's views from its layout and wires three of them, the back area, the
 * next button and the plane icon, to the activity's single onViewClicked handler. Those three
 * views are also kept in fields, so unbind can detach their listeners after it nulls every bound
 * field on the target. Binding runs on the UI thread, and unbind may run only once.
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
import com.lorvito.sqtwin.widget.DropDownMenu;

public class IntentionForeActivity_ViewBinding implements Unbinder {
  private IntentionForeActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the two view fields
   * below.
   */
  private View relBackView;

  private View tvNextView;

  private View ivPlaneView;

  @UiThread
  public IntentionForeActivity_ViewBinding(final IntentionForeActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.mDropDownmenu = Utils.findRequiredViewAsType(source, R.id.dropmenu, "field 'mDropDownmenu'", DropDownMenu.class);
    // findRequiredView returns the raw view so it can be cast into the field and also given a
    // listener; the message names both the field and the handler for the missing-view error.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // ButterKnife's debouncing listener ignores a click that comes in while another is still being
    // dispatched, so a rapid double tap calls onViewClicked once; the handler gets the clicked
    // view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plane, "field 'ivPlane' and method 'onViewClicked'");
    target.ivPlane = Utils.castView(view, R.id.iv_plane, "field 'ivPlane'", ImageView.class);
    ivPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMajorNum = Utils.findRequiredViewAsType(source, R.id.tv_major_num, "field 'tvMajorNum'", TextView.class);
    target.tvVolunterNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_num, "field 'tvVolunterNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionForeActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.mDropDownmenu = null;
    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.mBottomSheetLayout = null;
    target.tvNext = null;
    target.ivPlane = null;
    target.tvMajorNum = null;
    target.tvVolunterNum = null;

    // The anonymous listeners capture the activity, so removing them from the kept views stops
    // those views from holding it.
    relBackView.setOnClickListener(null);
    relBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivPlaneView.setOnClickListener(null);
    ivPlaneView = null;
  }
}
