package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.RegularMajorInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.SelectMajorContract;

import rx.Observable;

/**
 * Provides two major lookups for the major selection screen. Both methods make the identical
 * getMajorData(level) call with the same scheduler transformer.
 */
public class SelectMajorModel implements SelectMajorContract.Model {
    @Override
    public Observable<RegularMajorInfo> requestRegularMajor(String level) {
        return ApiClient.getService(3)
                .getMajorData(level)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * This returns exactly what requestRegularMajor returns for the same level; the presenter
     * alone tells the two apart by sending the results to different view callbacks.
     */
    @Override
    public Observable<RegularMajorInfo> requestOptionalMajor(String level) {
        return ApiClient.getService(3)
                .getMajorData(level)
                .compose(RxTransformers.applySchedulers());
    }
}
