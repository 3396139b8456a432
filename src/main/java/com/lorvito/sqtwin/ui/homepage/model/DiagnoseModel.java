package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.InterestMajorData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseContract;

import rx.e_2;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers().
 */
public class DiagnoseModel implements DiagnoseContract.Model{
    @Override
    public e_2<InterestMajorData> loadInterestMajor(String userId) {
        return ApiClient.getService(3)
                .getInterestMajor(userId)
                .a(RxTransformers.applySchedulers());
    }

    /**
     * interestMajorIds goes as one string, unsplit and unchecked.
     */
    @Override
    public e_2<BasicBean> submitBasic(String userId, String interestMajorIds) {
        return ApiClient.getService(3)
                .postInterestMajorIds(userId, interestMajorIds)
                .a(RxTransformers.applySchedulers());
    }

}
