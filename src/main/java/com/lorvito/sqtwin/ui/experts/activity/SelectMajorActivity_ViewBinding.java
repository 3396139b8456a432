/*
 * Connects SelectMajorActivity to its layout. Six views are looked up by id into the activity's
 * fields, and clicks on the summary bar and the back button go to onViewClicked, which switches on
 * the view id. unbind clears the fields and the listeners and throws if called a second time.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ChooseTab;
import com.lorvito.sqtwin.widget.MaxHeightRecyclerView;

public class SelectMajorActivity_ViewBinding implements Unbinder {
  private SelectMajorActivity target;

  /**
   * Held only so that unbind can remove the listeners set on these views.
   */
  private View sumListView;

  private View backView;

  @UiThread
  public SelectMajorActivity_ViewBinding(final SelectMajorActivity target, View source) {
    this.target = target;

    View view;
    target.chooseTab = Utils.findRequiredViewAsType(source, R.id.choose_tab, "field 'chooseTab'", ChooseTab.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.selectedRecy = Utils.findRequiredViewAsType(source, R.id.selected_recy, "field 'selectedRecy'", MaxHeightRecyclerView.class);
    target.tv_limit_num = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tv_limit_num'", TextView.class);
    // The summary bar is both a field and a click target. It is looked up once, cast to
    // RelativeLayout for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_sum_list, "field 'rl_sum_list' and method 'onViewClicked'");
    target.rl_sum_list = Utils.castView(view, R.id.rl_sum_list, "field 'rl_sum_list'", RelativeLayout.class);
    sumListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    backView = view;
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
    SelectMajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.chooseTab = null;
    target.recycleView = null;
    target.selectedRecy = null;
    target.tv_limit_num = null;
    target.rl_sum_list = null;
    target.iv_down = null;

    // Detaching the listeners stops later clicks from reaching the activity after unbind.
    sumListView.setOnClickListener(null);
    sumListView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
