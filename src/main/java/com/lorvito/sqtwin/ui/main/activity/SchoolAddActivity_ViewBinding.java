/*
 * Connects SchoolAddActivity's toolbar and school list views to its fields. Back-area taps go to
 * Rel_Finsh and right-title taps go to Rel_Sove. The constructor requires every id to be present
 * in the source layout with the matching view type. unbind, allowed once, nulls the activity's
 * fields and detaches both listeners.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;

public class SchoolAddActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected with an exception.
   */
  private SchoolAddActivity target;

  private View relBack;

  private View toolTitleRight;

  @UiThread
  public SchoolAddActivity_ViewBinding(final SchoolAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'Rel_Finsh'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Rel_Finsh(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'Rel_Sove'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    // Held separately so the listener can still be removed after target.toolTitleRight has been
    // cleared in unbind.
    toolTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Rel_Sove(v);
      }
    });
    // Bound as a plain field with no listener, so unbind only has to null it.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recy_school, "field 'mRecycler'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.mRecycler = null;

    relBack.setOnClickListener(null);
    relBack = null;
    toolTitleRight.setOnClickListener(null);
    toolTitleRight = null;
  }
}
