/*
 * Attaches the views of ChangeScoreActivity's layout to its fields and sends clicks on the score
 * field, the back area and the save view to onViewClicked. Each id must exist in the layout or the
 * constructor throws. unbind later nulls the fields and detaches the three click listeners, and it
 * may run only once.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class ChangeScoreActivity_ViewBinding implements Unbinder {
  private ChangeScoreActivity target;

  private View relBackView;

  private View tvSaveView;

  private View editTextView;

  @UiThread
  public ChangeScoreActivity_ViewBinding(final ChangeScoreActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    // tool_title_right is bound as a field only, so the activity can hide it; it gets no click
    // listener here.
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'edit_text' and method 'onViewClicked'");
    target.edit_text = Utils.castView(view, R.id.edit_text, "field 'edit_text'", EditText.class);
    editTextView = view;
    // Clicks on the score field go to onViewClicked, which moves the cursor to the end of the
    // trimmed text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    // rel_back and tv_save have no field in the activity; they are looked up only to receive click
    // listeners and are kept here so unbind can remove them.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    ChangeScoreActivity target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tv_exam_type = null;
    target.edit_text = null;
    target.recycle_view = null;
    target.ll_sum = null;

    // Clearing the listeners drops each view's reference back to the activity.
    editTextView.setOnClickListener(null);
    editTextView = null;
    relBackView.setOnClickListener(null);
    relBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
