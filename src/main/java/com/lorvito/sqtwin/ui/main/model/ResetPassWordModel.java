/*
 * Backs the reset-password screen with a countdown timer, an SMS request and the reset request
 * itself; the last two come from ApiClient.getService(3).
 */
package com.lorvito.sqtwin.ui.main.model;

import android.widget.TextView;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ResetPwInfo;
import com.lorvito.sqtwin.bean.SmsLoginInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.ResetPassWordContract;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ResetPassWordModel implements ResetPassWordContract.Model{


    // Disables the view and emits one tick per second, 120 ticks in total
    @Override
    public Observable<Long> startCountdown(final TextView textView) {
        RxView.enabled(textView).call(false);
        // No RxTransformers.applySchedulers is composed here, so ticks are emitted on
        // Schedulers.io(); ResetPassWordPresenter adds observeOn(mainThread) before it touches the
        // view.
        return Observable.interval(0L, 1, TimeUnit.SECONDS, Schedulers.io()).take(120);
    }

    @Override
    public Observable<SmsLoginInfo> requestSmsLogin(String mobile, String code) {
        return ApiClient.getService(3).sendPhoneCode(mobile, code)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ResetPwInfo> resetPassword(String mobile, String code, String password, String passwordConfirm) {
        // The order differs from this method's parameters: findPassword takes mobile, password and
        // confirmation, and the code comes last.
        return ApiClient.getService(3).findPassword(mobile, password, passwordConfirm, code)
                .compose(RxTransformers.applySchedulers());
    }
}
