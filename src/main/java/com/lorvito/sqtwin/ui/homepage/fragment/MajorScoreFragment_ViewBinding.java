/*
 * Connects MajorScoreFragment's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id, failing with the quoted field description if a
 * view is missing or of the wrong type, and routes taps on tv_right and tv_next_todo to
 * onViewClicked. unbind reverses this: it nulls every bound field, detaches both listeners, and
 * may run only once.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.table.PanelListLayout;
import com.kyleduo.switchbutton.SwitchButton;

public class MajorScoreFragment_ViewBinding implements Unbinder {
  private MajorScoreFragment target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View tvRightView;
  private View tvNextView;

  @UiThread
  public MajorScoreFragment_ViewBinding(final MajorScoreFragment target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores a repeated tap until the current one has been dispatched,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.rlShade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rlShade'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_todo, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next_todo, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pl_root = Utils.findRequiredViewAsType(source, R.id.id_pl_root, "field 'pl_root'", PanelListLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.id_lv_content, "field 'lv_content'", RecyclerView.class);
    target.ll_three_years = Utils.findRequiredViewAsType(source, R.id.ll_three_years, "field 'll_three_years'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorScoreFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.tvNull = null;
    target.switchButton = null;
    target.rlShade = null;
    target.tvNext = null;
    target.pl_root = null;
    target.lv_content = null;
    target.ll_three_years = null;

    // Detaching the listeners drops their references to the fragment, which the anonymous
    // listeners capture as target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
