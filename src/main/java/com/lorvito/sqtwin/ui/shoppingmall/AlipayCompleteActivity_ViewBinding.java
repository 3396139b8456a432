/*
 * Connects AlipayCompleteActivity to its inflated layout. The constructor finds the five text
 * views by id, stores each in the activity's fields, and routes clicks on rel_back to the
 * activity's onClick. unbind clears all of these again and can run only once.
 */
package com.lorvito.sqtwin.ui.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class AlipayCompleteActivity_ViewBinding implements Unbinder {
  private AlipayCompleteActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewRelBack;

  @UiThread
  public AlipayCompleteActivity_ViewBinding(final AlipayCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is of another type. The quoted
    // text names the field in that error.
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Only rel_back gets a listener, and it uses only the view's id, not a field.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onClick'");
    viewRelBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayCompleteActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tvOrdernum = null;
    target.tvPaytype = null;
    target.tvTime = null;

    // The listener is removed as well, so the view no longer refers back to the activity.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
  }
}
