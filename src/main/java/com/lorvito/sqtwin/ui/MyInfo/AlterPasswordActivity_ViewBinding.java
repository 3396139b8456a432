/*
 * Links AlterPasswordActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and makes the four clickable views call Alter_Onclick. unbind reverses
 * all of this, clearing those fields and detaching the listeners. The activity's click handlers
 * only work between construction and unbind.
 */
package com.lorvito.sqtwin.ui.MyInfo;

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

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value also marks the binding as already released.
   */
  private AlterPasswordActivity target;

  /**
   * Each clickable view is kept here as well, so unbind can remove its listener even after the
   * activity's field is cleared.
   */
  private View relBackView;

  private View relEyeOldView;

  private View relEyeView;

  private View loginView;

  /**
   * Each required lookup throws if the id is missing from source or the view has another type. The
   * quoted description names the field or method in that error.
   */
  @UiThread
  public AlterPasswordActivity_ViewBinding(final AlterPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'Alter_Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // fast double tap on a button causes one Alter_Onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Alter_Onclick(clicked);
      }
    });
    // These views take no clicks, so they are looked up and cast in one step, with no listener and
    // no saved reference.
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.btPwdEyeOld = Utils.findRequiredViewAsType(source, R.id.bt_pwd_eye_old, "field 'btPwdEyeOld'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_eye_old, "field 'relEyeOld' and method 'Alter_Onclick'");
    target.relEyeOld = Utils.castView(view, R.id.rel_eye_old, "field 'relEyeOld'", RelativeLayout.class);
    relEyeOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Alter_Onclick(clicked);
      }
    });
    target.passwordOld = Utils.findRequiredViewAsType(source, R.id.password_old, "field 'passwordOld'", ClearEditText.class);
    target.btPwdEyeNew = Utils.findRequiredViewAsType(source, R.id.bt_pwd_eye_new, "field 'btPwdEyeNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_eye, "field 'relEye' and method 'Alter_Onclick'");
    target.relEye = Utils.castView(view, R.id.rel_eye, "field 'relEye'", RelativeLayout.class);
    relEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Alter_Onclick(clicked);
      }
    });
    target.passwordNew = Utils.findRequiredViewAsType(source, R.id.password_new, "field 'passwordNew'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'Alter_Onclick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Alter_Onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPasswordActivity target = this.target;
    // Calling unbind a second time fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.btPwdEyeOld = null;
    target.relEyeOld = null;
    target.passwordOld = null;
    target.btPwdEyeNew = null;
    target.relEye = null;
    target.passwordNew = null;
    target.login = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // listeners, which capture target.
    relBackView.setOnClickListener(null);
    relBackView = null;
    relEyeOldView.setOnClickListener(null);
    relEyeOldView = null;
    relEyeView.setOnClickListener(null);
    relEyeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
