/*
 * Supplies the registration screen's SMS request and a resend countdown. startCountdown acts on
 * the passed view at once, then returns a timer that, like the request, starts only when
 * subscribed.
 */
package com.lorvito.sqtwin.ui.main.model;

import android.widget.TextView;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.SmsLoginInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.RegistContract;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RegistModel implements RegistContract.Model {

    // Disables the view and emits one tick per second, 120 ticks in total
    @Override
    public Observable<Long> startCountdown(final TextView textView) {
        // This runs on the calling thread as soon as startCountdown is called, before any
        // subscriber exists.
        RxView.enabled(textView).call(false);
        // The timer emits on Schedulers.io() and is then composed with
        // RxTransformers.applySchedulers, as the SMS request is.
        return Observable.interval(0L, 1, TimeUnit.SECONDS
                , Schedulers.io()).take(120)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SmsLoginInfo> requestSmsLogin(String mobile, String code) {
        return ApiClient.getService(3).sendPhoneCode(mobile, code)
                .compose(RxTransformers.applySchedulers());
    }
}
