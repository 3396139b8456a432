/*
 * Runs the SMS-code part of registration: a 120-second countdown on the resend view and the SMS
 * login request. The countdown's Subscription goes into the activity's mRxManager rather than
 * mRxManage, so mContext must be a RegistFragActivity or the cast throws ClassCastException.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import android.widget.TextView;

import com.lorvito.sqtwin.bean.SmsLoginInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.activity.RegistFragActivity;
import com.lorvito.sqtwin.ui.main.contract.RegistContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

public class RegistPresenter extends RegistContract.Presenter {
    public void startCountdown(final TextView textView) {
        ((RegistFragActivity) mContext).mRxManager.add(mModel.startCountdown(textView)
                .subscribe(new LoadingSubscriber<Long>(mContext) {
                    @Override
                    protected void onSuccess(Long aLong) {
                        AppLogger.debug("事件链执行--onNext" + aLong);
                        // Ticks run from 0 to 119, so the label shows 120 at the first tick and 1
                        // at the last; tick 30, for example, shows 90.
                        RxTextView.text(textView).call("剩余" + (120 - aLong) + "秒");
                    }

                    @Override
                    protected void onFailure(String message) {
                        AppLogger.debug("事件链执行--_onError" + message);
                    }


                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        AppLogger.debug("事件链执行--onCompleted");
                        // This runs after the 120th tick. The label gets its fixed text back and
                        // the view is enabled again, undoing the disable done in the model and in
                        // onStart.
                        RxTextView.text(textView).call("获取验证码");
                        RxView.enabled(textView).call(true);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The view is disabled again at subscription, after the model already
                        // disabled it when startCountdown was called.
                        RxView.enabled(textView).call(false);
                        AppLogger.debug("事件链执行--onStart");
                    }
                }));

    }

    public void requestSmsLogin(String mobile, String code) {
        mRxManage.add(mModel.requestSmsLogin(mobile, code)
                .subscribe(new LoadingSubscriber<SmsLoginInfo>(mContext) {
                    @Override
                    protected void onSuccess(SmsLoginInfo aBoolean) {
                        mView.showSmsLoginInfo(aBoolean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // stopLoading comes before showErrorTip, closing the loading that onStart
                        // showed.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading("开始加载");

                    }
                }));

    }
}
