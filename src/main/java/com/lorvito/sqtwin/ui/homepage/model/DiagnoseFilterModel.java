/*
 * Loads one user's interest-major filter from getInterestMajorFilter on service 3, with
 * applySchedulers composed on.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.MDFilterInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseFilterContract;

import rx.Observable;

public class DiagnoseFilterModel implements DiagnoseFilterContract.Model{
    @Override
    public Observable<MDFilterInfo> loadMDFilter(String userId) {
        // userId is forwarded unchanged.
        return ApiClient.getService(3)
                .getInterestMajorFilter(userId)
                .compose(RxTransformers.applySchedulers());
    }
}
