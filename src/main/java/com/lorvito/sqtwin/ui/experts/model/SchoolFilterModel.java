/*
 * Requests the school filter options for a gid. Unlike most models in this package, it passes
 * ApiClient.getCacheControl() as the first endpoint argument, and it composes
 * RxTransformers.applySchedulers like the rest.
 */
package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.SchoolFilterInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.SchoolFilterContract;

import rx.Observable;

public class SchoolFilterModel implements SchoolFilterContract.Model {

    @Override
    public Observable<SchoolFilterInfo> requestSchoolFilter(String gid) {
        return ApiClient.getService(3)
                .getSchoolFilter(ApiClient.getCacheControl(), gid)
                .compose(RxTransformers.applySchedulers());
    }
}
