/*
 * Collects a phone number and password, checks that neither is blank and asks the presenter to log
 * in. The presenter answers through the view callbacks. showLoginInfo branches on the server
 * status, and showLoginVerified closes the screen on success. The toolbar texts lead to
 * registration and password reset, and the eye area toggles password masking.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.LoginInfo;
import com.lorvito.sqtwin.ui.main.contract.LoginContract;
import com.lorvito.sqtwin.ui.main.model.LoginModel;
import com.lorvito.sqtwin.ui.main.presenter.LoginPresenter;
import com.lorvito.sqtwin.widget.ClearEditText;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Phone and password login. A successful login caches the user and closes the screen, so the
 * screen that opened it carries on with the user logged in.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.username)
    ClearEditText iphoneNumber;
    @BindView(R.id.bt_pwd_eye)
    ImageView btPwdEye;
    @BindView(R.id.rel_eye)
    RelativeLayout relEye;
    @BindView(R.id.password)
    ClearEditText phonePassword;
    @BindView(R.id.forget_rel)
    RelativeLayout forgetRel;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.to_reset_password)
    TextView toResetPassword;

    /**
     * Extras in bundle are passed on unchanged. It opens the screen with startActivity, so the
     * RESULT_OK set on success reaches only a caller that started this screen for a result another
     * way.
     */
    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void startAction(Activity activity, Bundle bundle) {
        start(activity, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; requestLogin and login both go through this
        // presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("登录");
        toolTitleRight.setText("注册");
        relEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(phonePassword, btPwdEye);
            }
        });
    }

    /**
     * Dispatches by view id for the back area, the register text, the login button and the reset
     * link; any other id does nothing.
     */
    public void Login_OnClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tool_title_right:
                startActivity(RegistFragActivity.class);
                break;
            case R.id.login:
                String phone = iphoneNumber.getText().toString().trim();
                String password = phonePassword.getText().toString().trim();
                // Both fields are trimmed and the phone is checked first, so with both fields
                // empty only the phone prompt shows.
                if (TextUtils.isEmpty(phone)) {
                    showShortToast("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    showShortToast("请输入密码");
                } else {
                    mPresenter.requestLogin(phone, password);
                }
                break;
            case R.id.to_reset_password:
                startActivity(ResetPasswordActivity.class);
                break;
        }
    }

    public void togglePasswordVisibility(ClearEditText editText, ImageView btPwdEye) {
        // Only the exact text-password type counts as hidden; any other type, including one with
        // extra flags, is switched to password.
        if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            btPwdEye.setImageResource(R.mipmap.password_show);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            btPwdEye.setImageResource(R.mipmap.password_hide);
        }
        // Changing the input type moves the cursor, so it is put back at the end of the text.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void showLoginInfo(LoginInfo loginInfo) {
        // Status 1 hands the info on to the presenter's login step; any other status shows the
        // server's msg as it is.
        switch (loginInfo.getStatus()) {
            case 1:
                mPresenter.login(loginInfo);
                break;
            default:
                showShortToast(loginInfo.getMsg());
                break;
        }
    }

    @Override
    public void showLoginVerified(Boolean verified) {
        if (verified) {
            showShortToast("登录成功");
            // Setting RESULT_OK before finish tells a waiting caller that the login went through.
            setResult(RESULT_OK);
            finish();
        } else {
            showShortToast("登录失败，请稍候再试");
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // The msg passed in is not shown; every error gets the same network text.
        showShortToast("网络异常，请稍候再试");
    }
}
