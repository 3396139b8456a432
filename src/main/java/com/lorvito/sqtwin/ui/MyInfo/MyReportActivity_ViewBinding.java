/*
 * Butter Knife binding for MyReportActivity. It looks up the toolbar titles, the tab layout and
 * the pager as required views. It attaches a debounced listener on the back view that calls
 * onClick and keeps that view for later detaching. unbind nulls the target first, so a repeated
 * call throws IllegalStateException. It then clears all four fields and the listener.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

public class MyReportActivity_ViewBinding implements Unbinder {
  private MyReportActivity target;

  private View viewRelBack;

  @UiThread
  public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    // The tab layout and pager must exist in the layout with these types, or the lookup throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_mypurchased, "field 'viewPager'", NoScrollViewPager.class);
    // The back view is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onClick'");
    viewRelBack = view;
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
    MyReportActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener ends the link from the view back to the released activity.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
  }
}
