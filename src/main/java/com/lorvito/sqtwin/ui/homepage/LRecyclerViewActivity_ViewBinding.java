/*
 * Attaches an LRecyclerViewActivity to its layout. The constructor stores the title, the list, the
 * loading tip and the two tab containers in the activity's fields, and sends clicks on ll_back to
 * onViewClicked; unbind reverses both steps. Every lookup is required, so a layout lacking one of
 * these ids makes the constructor throw IllegalStateException.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class LRecyclerViewActivity_ViewBinding implements Unbinder {
  private LRecyclerViewActivity target;

  /**
   * Holds the back view, which has no field in the activity, so that unbind can still remove its
   * listener.
   */
  private View backView;

  @UiThread
  public LRecyclerViewActivity_ViewBinding(final LRecyclerViewActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.LrecyclerView = Utils.findRequiredViewAsType(source, R.id.Lrecycler_view, "field 'LrecyclerView'", LRecyclerView.class);
    target.loading_tip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loading_tip'", LoadingTip.class);
    target.rl_tab_area = Utils.findRequiredViewAsType(source, R.id.rl_tab_area, "field 'rl_tab_area'", LinearLayout.class);
    target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", LinearLayout.class);
    View view;
    // The description names only the method because ll_back is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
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
    LRecyclerViewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.LrecyclerView = null;
    target.loading_tip = null;
    target.rl_tab_area = null;
    target.rl_tab = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
