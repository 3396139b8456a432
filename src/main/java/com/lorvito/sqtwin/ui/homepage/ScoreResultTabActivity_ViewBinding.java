/*
 * Butter Knife view binding for ScoreResultTabActivity. The constructor finds each required view
 * in source, casts it and stores it in the matching activity field. It also sends clicks on the
 * back row to onViewClicked through a debouncing listener. unbind nulls every field and removes
 * that listener. It must be called only once: a second call throws IllegalStateException.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;
import com.lorvito.sqtwin.widget.table.PanelListLayout;
import com.kyleduo.switchbutton.SwitchButton;

public class ScoreResultTabActivity_ViewBinding implements Unbinder {
  private ScoreResultTabActivity target;

  /**
   * The back view has no activity field, so this reference is the only way unbind can reach it.
   */
  private View backView;

  @UiThread
  public ScoreResultTabActivity_ViewBinding(final ScoreResultTabActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.pl_root = Utils.findRequiredViewAsType(source, R.id.id_pl_root, "field 'pl_root'", PanelListLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.id_lv_content, "field 'lv_content'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    target.ll_three_years = Utils.findRequiredViewAsType(source, R.id.ll_three_years, "field 'll_three_years'", RelativeLayout.class);
    target.no_view = Utils.findRequiredViewAsType(source, R.id.no_view, "field 'no_view'", ImageView.class);
    // ll_back is looked up only to bind its click; its description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreResultTabActivity target = this.target;
    // target is nulled before the fields, so the second of two unbind calls fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvTitle = null;
    target.switchButton = null;
    target.pl_root = null;
    target.lv_content = null;
    target.loadingTip = null;
    target.ll_three_years = null;
    target.no_view = null;

    // Detaching the listener stops back clicks from reaching the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
