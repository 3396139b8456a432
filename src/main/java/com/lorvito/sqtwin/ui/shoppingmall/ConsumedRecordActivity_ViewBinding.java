/*
 * Fills ConsumedRecordActivity's @BindView fields from the layout. Clicks on the right title and
 * on the back row both go to the activity's onViewClicked, which tells them apart by view id.
 * Every lookup goes through ButterKnife's Utils and throws if the id is missing or the view has
 * another class. unbind clears the fields and both listeners, and it may be called only once.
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

public class ConsumedRecordActivity_ViewBinding implements Unbinder {
  private ConsumedRecordActivity target;

  /**
   * Holds the right title view so that unbind can detach its listener; the same view is also cast
   * into the toolTitleRight field.
   */
  private View titleRightView;

  /**
   * The back row has no field on the activity, so this reference is the only way unbind can remove
   * its listener.
   */
  private View relBackView;

  @UiThread
  public ConsumedRecordActivity_ViewBinding(final ConsumedRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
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
    // rel_back is looked up only as a click target. Both listeners pass the clicked view on, and
    // onViewClicked switches on its id.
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
    ConsumedRecordActivity target = this.target;
    // target also serves as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Both listeners capture the activity, so each is removed to stop clicks from reaching it
    // after unbind.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    relBackView.setOnClickListener(null);
    relBackView = null;
  }
}
