/*
 * requestLogin turns a user name and password into a LoginInfo. verifyLoginInfo maps a LoginInfo
 * to a Boolean that is shown through showLoginVerified. The Presenter declares nothing beyond
 * BasePresenter.
 */
package com.lorvito.sqtwin.ui.main.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.LoginInfo;

import rx.Observable;

public class LoginContract {

    public interface View extends BaseView {
        void showLoginVerified(Boolean verified);

        void showLoginInfo(LoginInfo loginInfo);
    }

    public interface Model extends BaseModel {
        Observable<Boolean> verifyLoginInfo(LoginInfo info);

        Observable<LoginInfo> requestLogin(String userName, String password);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
