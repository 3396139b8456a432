/*
 * Connects MajorDisFragment's view fields to the inflated layout by id and sends clicks on both
 * mode tabs to onViewClicked; unbind undoes this. Each lookup goes through ButterKnife's Utils,
 * which throws with the field name when a required view is missing or has the wrong type.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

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
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;

public class MajorDisFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as its marker that the bindings are already cleared.
   */
  private MajorDisFragment target;

  /**
   * The tab views are kept here as well as in the fragment, so unbind can still detach their
   * listeners after nulling the fragment's fields.
   */
  private View viewTvIntr;

  private View viewTvIntr1;

  @UiThread
  public MajorDisFragment_ViewBinding(final MajorDisFragment target, View source) {
    this.target = target;

    View view;
    target.tagflow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagflow'", FlowTagLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.params = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'params'", TextView.class);
    target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
    target.Tv_Summary = Utils.findRequiredViewAsType(source, R.id.text_summary, "field 'Tv_Summary'", TextView.class);
    // tv_intr is looked up as a plain View first, so the same instance is cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_intr, "field 'tv_intr' and method 'onViewClicked'");
    target.tv_intr = Utils.castView(view, R.id.tv_intr, "field 'tv_intr'", TextView.class);
    viewTvIntr = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap causes one mode switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intr1, "field 'tv_intr1' and method 'onViewClicked'");
    target.tv_intr1 = Utils.castView(view, R.id.tv_intr1, "field 'tv_intr1'", TextView.class);
    viewTvIntr1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_Null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_Null'", TextView.class);
    target.tv_year_tag = Utils.findRequiredViewAsType(source, R.id.tv_year_tag, "field 'tv_year_tag'", TextView.class);
    target.tv_nulldata1 = Utils.findRequiredViewAsType(source, R.id.tv_nulldata1, "field 'tv_nulldata1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorDisFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagflow = null;
    target.recy = null;
    target.params = null;
    target.llSum = null;
    target.Tv_Summary = null;
    target.tv_intr = null;
    target.tv_intr1 = null;
    target.tv_Null = null;
    target.tv_year_tag = null;
    target.tv_nulldata1 = null;

    // Removing the listeners stops later taps from calling into the fragment once its fields are
    // null.
    viewTvIntr.setOnClickListener(null);
    viewTvIntr = null;
    viewTvIntr1.setOnClickListener(null);
    viewTvIntr1 = null;
  }
}
