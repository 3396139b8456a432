package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MyVoluntInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyAspirationContract;

import rx.Observable;

public class MyAspirationModel implements MyAspirationContract.Model {

    @Override
    public Observable<MyVoluntInfo> fetchMyVolunt(String userId, int page, int pageSize) {
        // page and pageSize go to the service as ints, after the user id, with no range checks.
        return ApiClient.getService(3).voluntFilter(userId, page, pageSize)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeMyAspiration(String gid, String vid) {
        // The user id goes before the volunteer id.
        return ApiClient.getService(3).deleteVolunteer(gid, vid)
                .compose(RxTransformers.applySchedulers());
    }
}
