/*
 * Fetches MyObjectMajorBean data for a uid from ApiClient.getService(3) as an Observable, with no
 * state kept.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.MyObjectMajorBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyGoalContract;

import rx.Observable;

public class MyGoalModel implements MyGoalContract.Model {
    /**
     * uid goes to myObjectMajorBean unchanged, without a null check.
     */
    @Override
    public Observable<MyObjectMajorBean> fetchMyObjectMajor(String uid) {
        return ApiClient.getService(3).myObjectMajorBean(uid)
                .compose(RxTransformers.applySchedulers());
    }
}
