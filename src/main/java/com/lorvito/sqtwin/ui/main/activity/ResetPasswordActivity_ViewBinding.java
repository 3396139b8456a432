/*
 * Connects the reset-password screen's views to fields of ResetPasswordActivity. It sends clicks
 * on the back area, the eye area and the login button to the single Reset_Onclick handler, which
 * tells them apart by the View it receives. The constructor looks up each view in the given source
 * tree by id and fails on a missing or wrongly typed view. It also keeps its own references to the
 * three clickable views. unbind is the counterpart: it may run once, after the constructor, and
 * clears both the activity's fields and the listeners.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ClearEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released, which is why a second unbind throws.
   */
  private ResetPasswordActivity target;

  private View relBack;

  private View relEye;

  private View login;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is absent from the
    // layout, naming both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'Reset_Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    // Kept here rather than read back from the activity, so unbind can still detach the listener
    // after the activity's field has been cleared.
    relBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Reset_Onclick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", ClearEditText.class);
    target.authCodeTime = Utils.findRequiredViewAsType(source, R.id.auth_code_time, "field 'authCodeTime'", TextView.class);
    target.EDauthCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'EDauthCode'", ClearEditText.class);
    target.btPwdEye = Utils.findRequiredViewAsType(source, R.id.bt_pwd_eye, "field 'btPwdEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_eye, "field 'relEye' and method 'Reset_Onclick'");
    target.relEye = Utils.castView(view, R.id.rel_eye, "field 'relEye'", RelativeLayout.class);
    relEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Reset_Onclick(v);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'Reset_Onclick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Reset_Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.username = null;
    target.authCodeTime = null;
    target.EDauthCode = null;
    target.btPwdEye = null;
    target.relEye = null;
    target.password = null;
    target.login = null;

    // Detaching the listeners drops the anonymous classes that captured target, so these views no
    // longer hold a reference to the activity.
    relBack.setOnClickListener(null);
    relBack = null;
    relEye.setOnClickListener(null);
    relEye = null;
    login.setOnClickListener(null);
    login = null;
  }
}
