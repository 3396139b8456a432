/*
 * Checks the phone, SMS code and new password on the device and passes them to
 * ResetPassWordPresenter, which answers through showSmsLoginInfo and showResetPwInfo. setVM binds
 * this view and the injected model to the presenter, and every click handler here depends on that
 * binding. A tap on authCodeTime starts the countdown and the SMS request together, but only if
 * the phone has 11 characters. The reset request is sent only after all three field checks pass,
 * and every failure ends in the same generic network toast.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ResetPwInfo;
import com.lorvito.sqtwin.bean.SmsLoginInfo;
import com.lorvito.sqtwin.ui.main.contract.ResetPassWordContract;
import com.lorvito.sqtwin.ui.main.model.ResetPassWordModel;
import com.lorvito.sqtwin.ui.main.presenter.ResetPassWordPresenter;
import com.lorvito.sqtwin.widget.ClearEditText;

import butterknife.BindView;

/**
 * Resets a forgotten password with the SMS code sent to the phone; closes back to login on success.
 */
public class ResetPasswordActivity extends BaseActivity<ResetPassWordPresenter, ResetPassWordModel> implements ResetPassWordContract.View {

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.username)
    ClearEditText username;
    @BindView(R.id.auth_code_time)
    TextView authCodeTime;
    @BindView(R.id.auth_code)
    ClearEditText EDauthCode;
    @BindView(R.id.bt_pwd_eye)
    ImageView btPwdEye;
    @BindView(R.id.rel_eye)
    RelativeLayout relEye;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.login)
    Button login;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("找回密码");
        toolTitleRight.setVisibility(View.GONE);
        authCodeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed length is checked. Any value that is not exactly 11 characters
                // stops here, before either the countdown or the SMS request starts.
                String phone = username.getText().toString().trim();
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts at the moment of the tap and does not wait for any reply to
                // the SMS request.
                mPresenter.startCountdown(authCodeTime);
                // The second argument is the fixed string "2". RegistFirstFragment passes "1" for
                // the same request.
                mPresenter.requestSmsLogin(phone, "2");
            }
        });
    }

    /**
     * Dispatches clicks by view id to back, the password-visibility toggle and submit. Any other
     * id falls through the switch and does nothing.
     */
    public void Reset_Onclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_eye:
                // The toggle reads the field's current input type. If it is exactly text plus
                // password variation, the text is revealed. Any other value, including a plain
                // text type, masks the field again.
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
                String code = EDauthCode.getText().toString().trim();
                String pwd = password.getText().toString().trim();
                // The checks run in order and only the first failing one shows a toast. The
                // password counts after trimming and must be 6 to 18 characters inclusive: 5
                // characters fail and 18 pass.
                if (phone.length() != 11) {
                    showShortToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else if (pwd.length() < 6 || pwd.length() > 18) {
                    showShortToast("请输入6-18位密码");
                } else {
                    // The screen has a single password field, so the same value is sent as both
                    // the password and its confirmation.
                    mPresenter.resetPassword(phone, code, pwd, pwd);
                }
                break;
        }
    }

    @Override
    public void showSmsLoginInfo(SmsLoginInfo smsLoginInfo) {
        // Only status 1 counts as sent. Every other status gets the same retry toast, and the
        // server's message is not shown.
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
    public void showResetPwInfo(ResetPwInfo resetPwInfo) {
        // On status 1 the activity finishes and returns to the screen that started it. Otherwise
        // the server's msg is shown and the form keeps what was typed.
        switch (resetPwInfo.getStatus()) {
            case 1:
                showShortToast("密码重置成功");
                finish();
                break;
            default:
                showShortToast(resetPwInfo.getMsg());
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
        // The incoming msg is ignored, so every error shows the same network toast.
        showShortToast("网络异常，请稍候再试");
    }
}
