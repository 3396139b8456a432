/*
 * Binds DiagnoseFourActivity's views for ButterKnife: the constructor looks up the three required
 * views into the activity's fields and routes ll_back clicks to onViewClicked. unbind clears those
 * fields and the listener, and can run only once.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class DiagnoseFourActivity_ViewBinding implements Unbinder {
  private DiagnoseFourActivity target;

  private View backView;

  @UiThread
  public DiagnoseFourActivity_ViewBinding(final DiagnoseFourActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LoadingTip.class);
    target.dropmenu = Utils.findRequiredViewAsType(source, R.id.dropmenu, "field 'dropmenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseFourActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.loadTip = null;
    target.dropmenu = null;

    // Removing the listener stops the back view from holding the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
