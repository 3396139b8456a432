/*
 * Connects OrderRecordActivity's @BindView fields to views in its layout and routes clicks on the
 * right title and on the back row to the activity's onViewClicked. Lookups go through
 * ButterKnife's Utils, which throw when a required id is absent or has an unexpected class. unbind
 * nulls the fields, detaches both listeners and refuses a second call.
 */
package com.lorvito.sqtwin.ui.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;

public class OrderRecordActivity_ViewBinding implements Unbinder {
  private OrderRecordActivity target;

  /**
   * Saved so that unbind can clear the right title's listener; the same view is also stored in
   * toolTitleRight.
   */
  private View titleRightView;

  /**
   * The back row is a click target only, with no activity field, so unbind reaches it through this
   * reference alone.
   */
  private View relBackView;

  @UiThread
  public OrderRecordActivity_ViewBinding(final OrderRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    // The view is fetched once, then cast into the field and also given the listener, because it
    // serves as both.
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'onViewClicked'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The description string names only the method, since rel_back has no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    relBackView = view;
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
    OrderRecordActivity target = this.target;
    // A null target means unbind already ran, so the second call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing each listener stops the anonymous classes from calling into the unbound activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    relBackView.setOnClickListener(null);
    relBackView = null;
  }
}
