/*
 * Handles two steps of login. requestLogin sends the credentials and passes the LoginInfo reply to
 * mView.showLoginInfo. login runs the model's verifyLoginInfo on a LoginInfo, which caches the
 * user, and reports the Boolean through mView.showLoginVerified.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import com.lorvito.sqtwin.bean.LoginInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.LoginContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class LoginPresenter extends LoginContract.Presenter {


    public void login(LoginInfo info) {

        mRxManage.add(mModel.verifyLoginInfo(info)
                .subscribe(new LoadingSubscriber<Boolean>(mContext,false) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        mView.showLoginVerified(aBoolean);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                }));
    }

    public void requestLogin(String userName, String password) {

        mRxManage.add(mModel.requestLogin(userName,password)
                .subscribe(new LoadingSubscriber<LoginInfo>(mContext,true) {
                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        mView.showLoginInfo(loginInfo);

                    }

                    @Override
                    protected void onFailure(String message) {
                        // The error is both shown and logged with a prefix; the failure path of
                        // login does neither.
                        mView.showErrorTip(message);
                        AppLogger.debug("_onError"+message);
                    }
                }));
    }
}
