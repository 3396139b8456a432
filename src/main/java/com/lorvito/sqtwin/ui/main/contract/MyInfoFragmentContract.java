/*
 * loadMyBalance emits a MyBalanceBean for a user id, and the view receives it through
 * showMyBalance. The abstract Presenter adds no methods of its own.
 */
package com.lorvito.sqtwin.ui.main.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.MyBalanceBean;

import rx.Observable;

public class MyInfoFragmentContract {

    public interface View extends BaseView {
        void showMyBalance(MyBalanceBean myBalanceBean);
    }

    public interface Model extends BaseModel {
        Observable<MyBalanceBean> loadMyBalance(String userId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
