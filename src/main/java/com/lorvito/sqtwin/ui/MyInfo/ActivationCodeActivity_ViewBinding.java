/*
 * Binds ActivationCodeActivity's checkbox, text, input and button by id. It wires the next button
 * and the ll_back view to onViewClicked through debouncing listeners that drop a repeat click
 * arriving before the previous one is handled. unbind clears target first so a second call throws,
 * then nulls the four fields and removes both listeners. ll_back has no field in the activity; it
 * is bound only for its click.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.utils.checkbox.SmoothCheckBox;
import com.lorvito.sqtwin.widget.ClearEditText;

public class ActivationCodeActivity_ViewBinding implements Unbinder {
  private ActivationCodeActivity target;

  /**
   * Both view fields are kept only so unbind can detach the click listeners.
   */
  private View viewBtNext;

  private View viewLlBack;

  @UiThread
  public ActivationCodeActivity_ViewBinding(final ActivationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SmoothCheckBox.class);
    target.tvHasInvited = Utils.findRequiredViewAsType(source, R.id.tv_has_invited, "field 'tvHasInvited'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredView throws if the layout lacks ll_back, and the description names the bound
    // method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    ActivationCodeActivity target = this.target;
    // Guards against a repeated unbind, since the views were already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvHasInvited = null;
    target.editText = null;
    target.btNext = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
