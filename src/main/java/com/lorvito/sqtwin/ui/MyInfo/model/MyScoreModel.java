/*
 * Fetches a user's score as MyScoreInfo1 through the service's getScore call, with
 * RxTransformers.applySchedulers() composed on the result. userId is not checked here.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyScoreContract;

import rx.Observable;

public class MyScoreModel implements MyScoreContract.Model {
    @Override
    public Observable<MyScoreInfo1> fetchMyScore(String userId) {
        return ApiClient.getService(3).getScore(userId).compose(RxTransformers.applySchedulers());
    }
}
