/*
 * Connects ProReportFragment to its layout. Five views are looked up by id as required views of
 * the expected type. The two tab header rows get click listeners that pass the clicked view to
 * onViewClicked, and DebouncingOnClickListener drops a further click that arrives before the
 * previous one has been handled. unbind may be called once; it nulls the fragment's view fields
 * and detaches both click listeners.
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

public class ProReportFragment_ViewBinding implements Unbinder {
  private ProReportFragment target;

  /**
   * The header rows are kept only so that unbind can remove their listeners.
   */
  private View unexpiredView;

  private View expiredView;

  @UiThread
  public ProReportFragment_ViewBinding(final ProReportFragment target, View source) {
    this.target = target;

    View view;
    target.tvUnexpired = Utils.findRequiredViewAsType(source, R.id.tv_unexpired, "field 'tvUnexpired'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.ivUnexpired = Utils.findRequiredViewAsType(source, R.id.iv_unexpired, "field 'ivUnexpired'", ImageView.class);
    target.ivExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'ivExpired'", ImageView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_unexpired, "method 'onViewClicked'");
    unexpiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expired, "method 'onViewClicked'");
    expiredView = view;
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
    ProReportFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnexpired = null;
    target.tvExpired = null;
    target.ivUnexpired = null;
    target.ivExpired = null;
    target.view_pager = null;

    // Detaching the listeners drops their reference to the fragment.
    unexpiredView.setOnClickListener(null);
    unexpiredView = null;
    expiredView.setOnClickListener(null);
    expiredView = null;
  }
}
