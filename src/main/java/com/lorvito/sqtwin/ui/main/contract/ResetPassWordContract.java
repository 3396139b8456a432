/*
 * Repeats RegistContract's countdown and SMS calls and adds resetPassword, which takes the
 * password and its confirmation as separate arguments. The view gets one callback per server
 * reply, one for the SMS send result and one for the reset result. The Presenter adds nothing to
 * BasePresenter.
 */
package com.lorvito.sqtwin.ui.main.contract;

import android.widget.TextView;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ResetPwInfo;
import com.lorvito.sqtwin.bean.SmsLoginInfo;

import rx.Observable;

public class ResetPassWordContract {

    public interface View extends BaseView {
        void showSmsLoginInfo(SmsLoginInfo smsLoginInfo);

        void showResetPwInfo(ResetPwInfo resetPwInfo);
    }

    public interface Model extends BaseModel {
        Observable<Long> startCountdown(TextView textView);

        Observable<SmsLoginInfo> requestSmsLogin(String mobile, String code);

        Observable<ResetPwInfo> resetPassword(String mobile, String code, String password, String passwordConfirm);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
