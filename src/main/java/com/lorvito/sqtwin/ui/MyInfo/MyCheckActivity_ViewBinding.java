/*
 * Connects MyCheckActivity to its layout. The constructor looks up each required view in source,
 * casts it and stores it in the activity's fields. It also routes clicks on the back area and the
 * right toolbar text to the activity's onClick through debouncing listeners. unbind reverses all
 * of this and may be called only once.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;

public class MyCheckActivity_ViewBinding implements Unbinder {
  private MyCheckActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the click listener after
   * those fields are nulled.
   */
  private View viewRelBack;

  private View viewToolTitleRight;

  @UiThread
  public MyCheckActivity_ViewBinding(final MyCheckActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused both for the field cast and for attaching the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onClick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'onClick'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    viewToolTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpMycheck = Utils.findRequiredViewAsType(source, R.id.vp_mycheck, "field 'vpMycheck'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCheckActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tabLayout = null;
    target.vpMycheck = null;

    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewToolTitleRight.setOnClickListener(null);
    viewToolTitleRight = null;
  }
}
