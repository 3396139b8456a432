/*
 * Binds CollectCompareActivity's toolbar, tab strip and pager fields to views found under a given
 * root, and routes back-button clicks to onClick through a debouncing listener. unbind nulls the
 * target first, so a second call throws, then clears the four fields and detaches the listener.
 */
package com.lorvito.sqtwin.ui.MyInfo;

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

public class CollectCompareActivity_ViewBinding implements Unbinder {
  private CollectCompareActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View relBackView;

  @UiThread
  public CollectCompareActivity_ViewBinding(final CollectCompareActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_mypurchased, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onClick'");
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCompareActivity target = this.target;
    // A repeated unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
  }
}
