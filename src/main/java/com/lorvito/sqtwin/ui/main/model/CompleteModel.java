/*
 * Wraps three requests of the service from ApiClient.getService(3): the region list, user
 * registration and the schools of one area. Each returns an Observable composed with
 * RxTransformers.applySchedulers, the class keeps no state, and nothing is sent until a caller
 * subscribes.
 */
package com.lorvito.sqtwin.ui.main.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.PostRegistInfo;
import com.lorvito.sqtwin.bean.RegistInfo;
import com.lorvito.sqtwin.bean.RegisterSchool;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.CompleteInfoContract;

import rx.Observable;

public class CompleteModel implements CompleteInfoContract.Model {
    @Override
    public Observable<AllRegion> loadAllRegion() {
        return ApiClient.getService(3).getAllRegions()
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<RegistInfo> submitRegistInfo(PostRegistInfo info) {
        // The PostRegistInfo body goes to registerUser as given; nothing here fills in or checks
        // its fields.
        return ApiClient.getService(3).registerUser(info)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<RegisterSchool> loadRegisterSchool(String areaId) {
        // areaId is forwarded unchanged; no trimming or empty check happens here.
        return ApiClient.getService(3).getRegisterSchool(areaId).compose(RxTransformers.applySchedulers());
    }

}
