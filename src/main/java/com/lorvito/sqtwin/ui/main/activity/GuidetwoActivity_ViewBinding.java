/*
 * Attaches GuidetwoActivity's pager field and forwards debounced clicks on tv_next to the
 * activity's onClick, which leaves the guide. unbind may run once and undoes both steps.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ViewPagerFixed;

public class GuidetwoActivity_ViewBinding implements Unbinder {
  private GuidetwoActivity target;

  /**
   * tv_next has no activity field, so this is the only handle unbind has to remove its listener.
   */
  private View tvNextView;

  @UiThread
  public GuidetwoActivity_ViewBinding(final GuidetwoActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidetwoActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled tvNextView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
