/*
 * Loads a user's interest majors and submits the chosen major id. Each goes through one ApiClient
 * service 3 call with applySchedulers.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.InterestMajorData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseContract;

import rx.Observable;

public class DiagnoseModel implements DiagnoseContract.Model{
    @Override
    public Observable<InterestMajorData> loadInterestMajor(String userId) {
        // Calls getInterestMajorList with userId only.
        return ApiClient.getService(3)
                .getInterestMajorList(userId)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * majorId goes as one string, unsplit and unchecked.
     */
    @Override
    public Observable<BasicBean> submitBasic(String userId, String majorId) {
        // Submits to submitInterestMajorList and returns a BasicBean.
        return ApiClient.getService(3)
                .submitInterestMajorList(userId, majorId)
                .compose(RxTransformers.applySchedulers());
    }

}
