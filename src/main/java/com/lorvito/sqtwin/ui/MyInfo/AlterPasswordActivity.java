/*
 * Lets a signed-in user change their password. The old and new passwords are read from two text
 * fields and checked on the device: neither may be empty, and each must be 6 to 18 characters
 * after trimming. They are then sent with the cached user's gid to the service's resetPassword
 * call. The server's status code decides which toast is shown, and only status 1 closes the
 * screen. Two eye buttons switch each field between masked and plain text. Every click arrives
 * through Alter_Onclick and uses view fields that the binding class fills in.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.ClearEditText;

public class AlterPasswordActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_alterpassword;
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("修改密码");
        toolTitleRight.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
    }

    @BindView(R.id.bt_pwd_eye_old)
    ImageView btPwdEyeOld;
    @BindView(R.id.password_old)
    ClearEditText passwordOld;
    @BindView(R.id.bt_pwd_eye_new)
    ImageView btPwdEyeNew;
    @BindView(R.id.password_new)
    ClearEditText passwordNew;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.rel_eye_old)
    RelativeLayout relEyeOld;
    @BindView(R.id.rel_eye)
    RelativeLayout relEye;

    @OnClick({R.id.rel_back, R.id.rel_eye_old, R.id.rel_eye, R.id.login})
    public void Alter_Onclick(View view) {
        // Each case matches one id in the @OnClick list, so any other view id never reaches this
        // switch.
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;

            case R.id.rel_eye_old:
                togglePasswordVisibility(passwordOld, btPwdEyeOld);
                break;
            case R.id.rel_eye:
                togglePasswordVisibility(passwordNew, btPwdEyeNew);

                break;
            case R.id.login:
                changePassword();
                break;
        }
    }


    public void togglePasswordVisibility(ClearEditText editText, ImageView btPwdEye) {
        // Only this exact masked value counts as hidden. Any other input type, including one with
        // extra flags, is treated as visible and gets masked on the next tap.
        if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            btPwdEye.setImageResource(R.mipmap.password_show);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            btPwdEye.setImageResource(R.mipmap.password_hide);
        }
        // Changing the input type moves the caret, so it is put back after the last character. For
        // example, 8 typed characters put the caret at position 8.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Set only by changePassword and kept until the next attempt; the request is built from these
     * trimmed copies, not from the raw field text.
     */
    private String oldPassword;
    private String newPassword;

    private void changePassword() {
        oldPassword = passwordOld.getText().toString().trim();
        newPassword = passwordNew.getText().toString().trim();
        int psswordOldnum = oldPassword.length();
        int newPsswordnum = newPassword.length();
        // The empty check comes first, so a blank field shows the empty message rather than the
        // length message. Because of the trim, "   " counts as empty.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            showShortToast("更改密码不能为空");
        } else if (psswordOldnum < 6 || psswordOldnum > 18 || newPsswordnum < 6 || newPsswordnum > 18) {
            showShortToast("请检查输入的密码位数");
        } else {
            // The subscription is registered with mRxManager. LoadingSubscriber receives mContext
            // and passes the result to onSuccess or onFailure.
            mRxManager.add(ApiClient
                    .getService(3).resetPassword(oldPassword, newPassword, LoginCache.getUser().getGid())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
                        @Override
                        protected void onSuccess(ChargeInfo chargeInfo) {
                            AppLogger.debug(chargeInfo + "----" + JsonUtils.getJsonString(chargeInfo.toString(), "status"));
                            // Status codes not listed here show no message and leave the screen
                            // open.
                            switch (chargeInfo.getStatus()) {
                                case -1117:
                                    showShortToast("旧密码错误");
                                    break;
                                case -1114:
                                    showShortToast("信息递交不完整");
                                    break;
                                case 0:
                                    showShortToast("修改失败，请稍候重试");
                                    break;
                                case 1:
                                    showShortToast("密码修改成功");
                                    finish();
                                    break;

                            }

                        }

                        @Override
                        protected void onFailure(String errorMsg) {
                            // A failed request is only logged, so the user gets no toast and the
                            // screen stays as it is.
                            AppLogger.info("密码修改                   ========                  _onError");
                        }
                    }));
        }
    }

}
