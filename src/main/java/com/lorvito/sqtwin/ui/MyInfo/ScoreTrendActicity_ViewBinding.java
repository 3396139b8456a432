/*
 * Binds a ScoreTrendActicity's views to its fields and wires its back button, then undoes both on
 * unbind. The constructor looks up two TextViews, a DropDownMenu and a LoadingTip in the source
 * view, failing if any is missing or of the wrong type. It then routes clicks on the back view to
 * the target's onViewClicked. unbind is meant to be called once after construction: it clears
 * those fields and detaches the listener.
 */
package com.lorvito.sqtwin.ui.MyInfo;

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

public class ScoreTrendActicity_ViewBinding implements Unbinder {
  private ScoreTrendActicity target;

  /**
   * Kept so unbind can remove the listener installed on this view.
   */
  private View backView;

  @UiThread
  public ScoreTrendActicity_ViewBinding(final ScoreTrendActicity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.dropmenu = Utils.findRequiredViewAsType(source, R.id.dropmenu, "field 'dropmenu'", DropDownMenu.class);
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoadingTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onViewClicked once.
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
    ScoreTrendActicity target = this.target;
    // The first call nulls target, so a second call lands here and throws; the cleanup below runs
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.dropmenu = null;
    target.mLoadingTip = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
