/*
 * The model owns the SMS countdown, which takes the TextView it works on and emits Longs. It also
 * owns the SMS request, keyed by a mobile number and a code string. Only the SMS reply reaches the
 * view.
 */
package com.lorvito.sqtwin.ui.main.contract;

import android.widget.TextView;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.SmsLoginInfo;

import rx.Observable;

public class RegistContract {

    public interface View extends BaseView {
        void showSmsLoginInfo(SmsLoginInfo smsLoginInfo);
    }

    public interface Model extends BaseModel {
        Observable<Long> startCountdown(TextView textView);

        Observable<SmsLoginInfo> requestSmsLogin(String mobile, String code);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
