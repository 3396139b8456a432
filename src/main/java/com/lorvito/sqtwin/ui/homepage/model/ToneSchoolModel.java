/*
 * Requests school data for a school type and degree pair through ApiClient.getService(3) and
 * returns it as an Observable with RxTransformers.applySchedulers() composed on.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.SchoolBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.ToneSchoolContract;

import rx.Observable;

/**
 * No fields are held, so each call stands on its own.
 */
public class ToneSchoolModel implements ToneSchoolContract.Model {


    @Override
    public Observable<SchoolBean> requestSchools(int schoolType, int schoolDegree) {
        // schoolType and schoolDegree are forwarded unchanged, with no bounds check here.
        return ApiClient.getService(3).getAreaAndSchool( schoolType, schoolDegree)
                .compose(RxTransformers.applySchedulers());
    }
}
