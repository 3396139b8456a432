/*
 * Binds CompareActivity's views by id and routes clicks on the back and add layouts to
 * onViewClicked; unbind reverses all of it. Each lookup fails with a message naming the field if
 * the layout lacks that view.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class CompareActivity_ViewBinding implements Unbinder {
  private CompareActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131689670;

  /**
   * Holds the add view for the same reason.
   */
  private View view2131689817;

  @UiThread
  public CompareActivity_ViewBinding(final CompareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131689670 = view;
    // The debouncing listener lets a rapid double tap call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creat_record_re = Utils.findRequiredViewAsType(source, R.id.creat_record_re, "field 'creat_record_re'", RecyclerView.class);
    target.compare_record_re = Utils.findRequiredViewAsType(source, R.id.compare_record_re, "field 'compare_record_re'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view2131689817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.major_name = Utils.findRequiredViewAsType(source, R.id.major_name, "field 'major_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.creat_record_re = null;
    target.compare_record_re = null;
    target.ll_add = null;
    target.major_name = null;

    view2131689670.setOnClickListener(null);
    view2131689670 = null;
    view2131689817.setOnClickListener(null);
    view2131689817 = null;
  }
}
