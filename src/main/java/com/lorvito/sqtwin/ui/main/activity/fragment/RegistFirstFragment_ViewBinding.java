/*
 * Binds the RegistFirstFragment's layout to the fragment's fields and sends clicks on two of its
 * views, rel_eye and login, to the fragment's Regist_OnClick(View) method through debounced
 * listeners. The constructor fills the fields on the UI thread; unbind, allowed once, nulls them
 * and detaches both listeners using references this binding keeps.
 */
package com.lorvito.sqtwin.ui.main.activity.fragment;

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

public class RegistFirstFragment_ViewBinding implements Unbinder {
  private RegistFirstFragment target;

  private View viewRelEye;

  private View viewLogin;

  @UiThread
  public RegistFirstFragment_ViewBinding(final RegistFirstFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", ClearEditText.class);
    target.authCod = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCod'", ClearEditText.class);
    target.btPwdEye = Utils.findRequiredViewAsType(source, R.id.bt_pwd_eye, "field 'btPwdEye'", ImageView.class);
    // The view is fetched once untyped, cast to RelativeLayout for the field, and kept in
    // viewRelEye so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rel_eye, "field 'relEye' and method 'Regist_OnClick'");
    target.relEye = Utils.castView(view, R.id.rel_eye, "field 'relEye'", RelativeLayout.class);
    viewRelEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call Regist_OnClick, so that method has to branch on the clicked view's
        // id.
        target.Regist_OnClick(v);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'Regist_OnClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Regist_OnClick(v);
      }
    });
    target.authCodeTime = Utils.findRequiredViewAsType(source, R.id.auth_code_time, "field 'authCodeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistFirstFragment target = this.target;
    // Calling unbind again throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.authCod = null;
    target.btPwdEye = null;
    target.relEye = null;
    target.password = null;
    target.login = null;
    target.authCodeTime = null;

    // Detached via the saved references since the fragment's fields were already set to null
    // above.
    viewRelEye.setOnClickListener(null);
    viewRelEye = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
