/*
 * Declares one round trip. The presenter's updateMajorList takes an UpdateMajorListbean, the Model
 * turns it into an Observable of IntentForeMajorListBean, and showIntentForeMajorList receives
 * that bean.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.IntentForeMajorListBean;
import com.lorvito.sqtwin.bean.UpdateMajorListbean;

import rx.Observable;

public class IntentForeMajorListContract {

    public interface View extends BaseView {

        /**
         * The parameter is named updateMajorListbean, but its type is the result bean, not the
         * request bean.
         */
        void showIntentForeMajorList (IntentForeMajorListBean updateMajorListbean);

    }

    public interface Model extends BaseModel {

        Observable<IntentForeMajorListBean> updateMajorList(UpdateMajorListbean updateMajorList);

    }

    public abstract static class Presenter extends BasePresenter<IntentForeMajorListContract.View,IntentForeMajorListContract.Model> {
        public abstract void updateMajorList(UpdateMajorListbean bean);

    }
}
