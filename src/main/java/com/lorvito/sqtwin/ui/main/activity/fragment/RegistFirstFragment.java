/*
 * Checks the step-one registration input on the device and, when it passes, hands the phone, code
 * and password to RegistFragActivity.toComplete without calling the server. The server sees these
 * values only later, together with step two. RegistPresenter is used here only for the SMS request
 * and the countdown, and the SMS reply comes back through showSmsLoginInfo. The host activity must
 * be RegistFragActivity for the final cast to work.
 */
package com.lorvito.sqtwin.ui.main.activity.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.SmsLoginInfo;
import com.lorvito.sqtwin.ui.main.activity.RegistFragActivity;
import com.lorvito.sqtwin.ui.main.contract.RegistContract;
import com.lorvito.sqtwin.ui.main.model.RegistModel;
import com.lorvito.sqtwin.ui.main.presenter.RegistPresenter;
import com.lorvito.sqtwin.widget.ClearEditText;

import butterknife.BindView;

/**
 * Register step 1: phone, SMS code (auth_code_time sends it and counts down) and password.
 */
public class RegistFirstFragment extends BaseFragment<RegistPresenter, RegistModel> implements RegistContract.View {

    @BindView(R.id.username)
    ClearEditText username;
    @BindView(R.id.auth_code)
    ClearEditText authCod;
    @BindView(R.id.bt_pwd_eye)
    ImageView btPwdEye;
    @BindView(R.id.rel_eye)
    RelativeLayout relEye;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.auth_code_time)
    TextView authCodeTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_regist_first;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        authCodeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed length is checked. Anything that is not 11 characters stops
                // before the countdown or the request.
                String phone = username.getText().toString().trim();
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                mPresenter.startCountdown(authCodeTime);
                // The second argument is the fixed string "1", where ResetPasswordActivity passes
                // "2" for the same request.
                mPresenter.requestSmsLogin(phone, "1");
            }
        });
    }

    /**
     * Handles the visibility toggle and the next step by view id. Any other id does nothing.
     */
    public void Regist_OnClick(View view) {
        switch (view.getId()) {
            case R.id.rel_eye:
                // The field is revealed only when its input type is exactly text plus password
                // variation. Any other type masks it again.
                if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                    btPwdEye.setImageResource(R.mipmap.password_show);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btPwdEye.setImageResource(R.mipmap.password_hide);
                }
                // Puts the cursor back after the last character once the input type has changed.
                password.setSelection(password.getText().toString().length());
                break;
            case R.id.login:
                String phone = username.getText().toString().trim();
                String code = authCod.getText().toString().trim();
                String pwd = password.getText().toString().trim();
                // The first failing check wins. The password must be 6 to 18 characters after
                // trimming, so a 19-character password shows the length toast and is not passed
                // on.
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else if (pwd.length() < 6 || pwd.length() > 18) {
                    showShortToast("请输入6-18位密码");
                } else {
                    ((RegistFragActivity) getActivity()).toComplete(phone, code, pwd);
                }
                break;
        }
    }

    @Override
    public void showSmsLoginInfo(SmsLoginInfo smsLoginInfo) {
        // Only status 1 counts as sent. Any other status gets a generic retry toast, and the
        // server message is not shown.
        switch (smsLoginInfo.getStatus()) {
            case 1:
                showShortToast("验证码已发送");
                break;
            default:
                showShortToast("验证码发送失败，请稍候再试");
                break;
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
        // msg is ignored, so every failure shows the same network toast.
        showShortToast("网络异常，请稍候再试");
    }
}
