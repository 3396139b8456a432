/*
 * Looks up the login screen's views inside a source view, stores them in LoginActivity's fields,
 * and sends clicks on the back area, right title, login button and reset-password text to
 * Login_OnClick. The constructor does all of this binding in one pass on the UI thread. Later,
 * unbind nulls those fields and detaches the four listeners, and it may be called only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * These are kept apart from the activity's fields because unbind nulls those fields but still
   * needs these views to remove their listeners.
   */
  private View relBackView;
  private View toolTitleRightView;
  private View loginView;
  private View toResetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception quoting this description if rel_back is absent from source, and
    // every required lookup below behaves the same way.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'Login_OnClick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // The debouncing listener drops rapid repeat clicks. All four clickable views call the same
    // Login_OnClick, so that method must tell them apart from the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Login_OnClick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'Login_OnClick'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    toolTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Login_OnClick(v);
      }
    });
    // The username view is stored as iphoneNumber and, like the other plain lookups, gets no click
    // listener.
    target.iphoneNumber = Utils.findRequiredViewAsType(source, R.id.username, "field 'iphoneNumber'", ClearEditText.class);
    target.btPwdEye = Utils.findRequiredViewAsType(source, R.id.bt_pwd_eye, "field 'btPwdEye'", ImageView.class);
    target.relEye = Utils.findRequiredViewAsType(source, R.id.rel_eye, "field 'relEye'", RelativeLayout.class);
    target.phonePassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'phonePassword'", ClearEditText.class);
    target.forgetRel = Utils.findRequiredViewAsType(source, R.id.forget_rel, "field 'forgetRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'Login_OnClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Login_OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_reset_password, "field 'toResetPassword' and method 'Login_OnClick'");
    target.toResetPassword = Utils.castView(view, R.id.to_reset_password, "field 'toResetPassword'", TextView.class);
    toResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Login_OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call hits the check above and throws.
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.iphoneNumber = null;
    target.btPwdEye = null;
    target.relEye = null;
    target.phonePassword = null;
    target.forgetRel = null;
    target.login = null;
    target.toResetPassword = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity.
    relBackView.setOnClickListener(null);
    relBackView = null;
    toolTitleRightView.setOnClickListener(null);
    toolTitleRightView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    toResetPasswordView.setOnClickListener(null);
    toResetPasswordView = null;
  }
}
