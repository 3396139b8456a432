/*
 * Butter Knife view binding for ScoreResultActivity. The constructor finds each required view in
 * source, casts it and stores it in the matching activity field, and sends clicks on the back row
 * to onViewClicked through a debouncing listener. unbind nulls those fields and removes the click
 * listener. It works only once: a second call throws IllegalStateException.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;
import com.kyleduo.switchbutton.SwitchButton;

public class ScoreResultActivity_ViewBinding implements Unbinder {
  private ScoreResultActivity target;

  /**
   * Kept so that unbind can detach the click listener it sets.
   */
  private View backView;

  @UiThread
  public ScoreResultActivity_ViewBinding(final ScoreResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", LRecyclerView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", RelativeLayout.class);
    target.ll_three_years = Utils.findRequiredViewAsType(source, R.id.ll_three_years, "field 'll_three_years'", RelativeLayout.class);
    target.loading_tip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loading_tip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before any field is reset, so a repeated unbind fails at the null check
    // instead of clearing fields twice.
    ScoreResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.switchButton = null;
    target.recycleView = null;
    target.ll_tab = null;
    target.ll_three_years = null;
    target.loading_tip = null;

    // Removes the listener so the back view no longer calls into the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
