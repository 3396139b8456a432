package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MyVoluntInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyAspirationContract;

import rx.Observable;

public class MyAspirationModel implements MyAspirationContract.Model {

    @Override
    public Observable<MyVoluntInfo> fetchMyVolunt(String userId, int year, int batch) {
        // year and batch go to the service as ints, after the user id, with no range checks.
        return ApiClient.getService(3).voluntFilter(userId, year, batch)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeMyAspiration(String aspirationId, String userId) {
        // The aspiration id comes before the user id, unlike the fetch call.
        return ApiClient.getService(3).deleteVolunteer(aspirationId, userId)
                .compose(RxTransformers.applySchedulers());
    }
}
