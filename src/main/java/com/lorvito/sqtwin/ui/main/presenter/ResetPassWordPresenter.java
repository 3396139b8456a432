/*
 * Runs the reset-password screen: a 120-second countdown on the resend view, the SMS request and
 * the password reset, with each Subscription kept in mRxManage. The countdown's ticks are moved to
 * the Android main thread here, because ResetPassWordModel's timer emits on Schedulers.io()
 * without a scheduler transformer.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ResetPwInfo;
import com.lorvito.sqtwin.bean.SmsLoginInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.ResetPassWordContract;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.android.schedulers.AndroidSchedulers;

public class ResetPassWordPresenter extends ResetPassWordContract.Presenter {
    public void startCountdown(final TextView textView) {
        mRxManage.add(mModel.startCountdown(textView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Long>(mContext) {
                    @Override
                    protected void onSuccess(Long aLong) {
                        // Tick 0 shows 120 and tick 119 shows 1, the last value before onCompleted
                        // restores the label.
                        RxTextView.text(textView).call("剩余" + (120 - aLong) + "秒");
                    }

                    @Override
                    protected void onFailure(String message) {

                    }


                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        RxTextView.text(textView).call("获取验证码");
                        RxView.enabled(textView).call(true);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        RxView.enabled(textView).call(false);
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
                        // Only stopLoading runs on failure, closing the loading started in
                        // onStart; unlike RegistPresenter, no error tip is shown.
                        mView.stopLoading();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text comes from R.string.loading rather than from a literal.
                        mView.showLoading(mContext.getResources().getString(R.string.loading));

                    }
                }));

    }

    public void resetPassword(String mobileNo, String smsCode, String newPassword, String newPasswordAgain) {
        // Arguments are passed in the model's order, and ResetPassWordModel then moves the code to
        // the last position for findPassword.
        mRxManage.add(mModel.resetPassword(mobileNo, smsCode, newPassword, newPasswordAgain)
                .subscribe(new LoadingSubscriber<ResetPwInfo>(mContext) {


                    @Override
                    protected void onFailure(String message) {

                    }

                    @Override
                    protected void onSuccess(ResetPwInfo resetPwInfo) {
                        mView.showResetPwInfo(resetPwInfo);
                    }
                }));
    }
}
