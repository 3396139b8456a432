/*
 * Connects MyCollectActivity to its layout. The constructor finds each required view in source,
 * casts it to the field's type and stores it on the activity. It wires the back area, the compare
 * icon and the cancel icon to the activity's onClick through debouncing listeners. unbind nulls
 * every field and detaches those three listeners, and it throws if called a second time.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * These three references outlive the activity's fields during unbind, so the listeners can still
   * be removed after the fields are cleared.
   */
  private View viewRelBack;

  private View viewCompare;

  private View viewCompareCancel;

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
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
    // Bound as a plain field with no click listener, unlike in MyCheckActivity's binding; the
    // activity hides this view in initView.
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpMycollect = Utils.findRequiredViewAsType(source, R.id.vp_mycollect, "field 'vpMycollect'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_compare, "field 'compare' and method 'onClick'");
    target.compare = Utils.castView(view, R.id.iv_compare, "field 'compare'", ImageView.class);
    viewCompare = view;
    // The debouncing listener forwards through doClick and drops a click that arrives while a
    // previous one is still being dispatched. This makes a double tap less likely to advance the
    // two-step compare flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_compare_cancel, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.iv_compare_cancel, "field 'cancle'", ImageView.class);
    viewCompareCancel = view;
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
    MyCollectActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tabLayout = null;
    target.vpMycollect = null;
    target.compare = null;
    target.cancle = null;

    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewCompare.setOnClickListener(null);
    viewCompare = null;
    viewCompareCancel.setOnClickListener(null);
    viewCompareCancel = null;
  }
}
