/*
 * Connects an EditorScoreActivity to the title, delete, list, back and save views of its layout,
 * and sends clicks on the last three to its onViewClicked method. The constructor finds each view
 * by id and keeps the clickable ones in private fields. unbind nulls the activity's view fields
 * and detaches the listeners, and it can be called only once.
 */
package com.lorvito.sqtwin.ui.experts.activity;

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

public class EditorScoreActivity_ViewBinding implements Unbinder {
  private EditorScoreActivity target;

  private View rlDeleteClickView;

  private View backClickView;

  private View saveClickView;

  @UiThread
  public EditorScoreActivity_ViewBinding(final EditorScoreActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rl_delete is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // rel_back and tv_save exist only as click ids in the activity, so they are found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveClickView = view;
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
    EditorScoreActivity target = this.target;
    // target is cleared immediately after this check, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rlDelete = null;
    target.recycleView = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    rlDeleteClickView.setOnClickListener(null);
    rlDeleteClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
