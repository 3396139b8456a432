/*
 * Views and click handlers attached to MajorReFragment. The constructor fills the two tab labels,
 * the two indicator images and the pager by id, and routes taps on the rl_unexpired and rl_expired
 * containers to onViewClicked. Each lookup fails if its view is missing or of another type. unbind
 * undoes all of this: it nulls the fragment's fields and removes both click listeners. The two
 * container views are kept in fields of their own, because the fragment has no field for them and
 * unbind still needs them.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

public class MajorReFragment_ViewBinding implements Unbinder {
  private MajorReFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewRlUnexpired;

  private View viewRlExpired;

  @UiThread
  public MajorReFragment_ViewBinding(final MajorReFragment target, View source) {
    this.target = target;

    View view;
    target.tvUnexpired = Utils.findRequiredViewAsType(source, R.id.tv_unexpired, "field 'tvUnexpired'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.ivUnexpired = Utils.findRequiredViewAsType(source, R.id.iv_unexpired, "field 'ivUnexpired'", ImageView.class);
    target.ivExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'ivExpired'", ImageView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_unexpired, "method 'onViewClicked'");
    viewRlUnexpired = view;
    // The debouncing listener ignores taps that follow the first too closely, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expired, "method 'onViewClicked'");
    viewRlExpired = view;
    // Both containers lead to the same method, which tells them apart by view id.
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
    MajorReFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnexpired = null;
    target.tvExpired = null;
    target.ivUnexpired = null;
    target.ivExpired = null;
    target.view_pager = null;

    // The listeners are removed as well, so a tap on the old views after unbinding cannot reach
    // the fragment.
    viewRlUnexpired.setOnClickListener(null);
    viewRlUnexpired = null;
    viewRlExpired.setOnClickListener(null);
    viewRlExpired = null;
  }
}
