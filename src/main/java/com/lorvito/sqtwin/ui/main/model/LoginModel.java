/*
 * Fetches login replies and turns one into the cached user. verifyLoginInfo does its work only
 * when subscribed, storing the user in LoginCache before it emits one Boolean and completes;
 * requestLogin only forwards the name and password.
 */
package com.lorvito.sqtwin.ui.main.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.LoginInfo;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.LoginContract;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import rx.Observable;
import rx.Subscriber;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<Boolean> verifyLoginInfo(final LoginInfo info) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // A JSON round trip converts the reply's user object into the SQTUser type that
                // LoginCache holds.
                String userJson = JsonUtils.toJson(info.getData().getUser());
                LoginCache.setUser(JsonUtils.fromJson(userJson, SQTUser.class));
                // The Boolean is read back from LoginCache rather than taken from the parsed
                // value.
                subscriber.onNext(LoginCache.getUser() != null);
                subscriber.onCompleted();
            }
        }).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<LoginInfo> requestLogin(String userName, String password) {

        return ApiClient.getService(3).login(userName,password).compose(RxTransformers.applySchedulers());
    }
}
