/*
 * Connects an ExpertsDetailActivity to its layout. The constructor fetches six required views into
 * the activity's fields and sends clicks on the back area and the consult button to ExpertsOnClick
 * through debounced listeners. unbind, which may be called once, clears those fields and detaches
 * both listeners.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ExpertsDetailActivity_ViewBinding implements Unbinder {
  private ExpertsDetailActivity target;

  private View viewRelBack;

  private View viewBtConsulting;

  /**
   * source must already hold the inflated layout; a missing id or a view of the wrong class throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public ExpertsDetailActivity_ViewBinding(final ExpertsDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'ExpertsOnClick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // A second click that arrives before the main thread re-enables debounced clicks is dropped,
    // so one tap yields one ExpertsOnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnClick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.mLrecyclerview = Utils.findRequiredViewAsType(source, R.id.mLrecyclerview, "field 'mLrecyclerview'", LRecyclerView.class);
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.mLoadingTip, "field 'mLoadingTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.bt_consulting, "field 'mButton' and method 'ExpertsOnClick'");
    target.mButton = Utils.castView(view, R.id.bt_consulting, "field 'mButton'", Button.class);
    viewBtConsulting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnClick(v);
      }
    });
  }

  /**
   * The null check makes a second call throw. Clearing the fields and listeners stops the views,
   * and the listeners that capture target, from keeping the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpertsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.mLrecyclerview = null;
    target.mLoadingTip = null;
    target.mButton = null;

    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewBtConsulting.setOnClickListener(null);
    viewBtConsulting = null;
  }
}
