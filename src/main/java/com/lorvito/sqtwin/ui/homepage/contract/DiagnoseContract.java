/*
 * Declares loading a user's interest major data and submitting a chosen major id. Each returns an
 * rx Observable whose bean type matches a View show method, and the Presenter is abstract and
 * empty.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.InterestMajorData;

import rx.Observable;

public class DiagnoseContract {
    //contract
    public interface View extends BaseView {
        void showInterestMajor(InterestMajorData data);

        void showBasicResult(BasicBean data);
    }

    //model
    public interface Model extends BaseModel {
        Observable<InterestMajorData> loadInterestMajor(String userId);

        /**
         * Both arguments are Strings with the user id first, so swapping them still compiles. The
         * result arrives as a BasicBean for showBasicResult.
         */
        Observable<BasicBean> submitBasic(String userId, String majorId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }
}
