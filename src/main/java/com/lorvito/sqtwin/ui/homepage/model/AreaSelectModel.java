/*
 * Supplies area and subject data for area selection as Rx Observables. Each method builds one
 * request on ApiClient service 3 and composes it with RxTransformers.applySchedulers(). Nothing is
 * cached or transformed here, and the caller subscribes.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ApplyConstantsBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.SchoolAreaData;
import com.lorvito.sqtwin.bean.SubjectsBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.AreaSelectContract;

import rx.Observable;

public class AreaSelectModel implements AreaSelectContract.Model{

    @Override
    public Observable<ProvinceInfo> loadProvinces() {
        // Calls getRegionSubject, which takes no arguments.
        return ApiClient.getService(3)
                .getRegionSubject()
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Declared with the raw Observable type, so callers get no element type and must cast the result
     * themselves.
     */
    @Override
    public Observable loadCities(String isRec) {
        return ApiClient.getService(3)
                .getProvincePy(isRec)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SchoolAreaData> loadSchoolAreas() {
        // Calls schoolAreaData, which also takes no arguments.
        return ApiClient.getService(3)
                .schoolAreaData()
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SubjectsBean> loadSubjects(String gid) {
        // gid goes to getSubject unchanged.
        return ApiClient.getService(3)
                .getSubject(gid)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ApplyConstantsBean> loadApplyConstants(String gid) {
        // Takes the same kind of gid as loadSubjects and sends it to getApplyConstants.
        return ApiClient.getService(3)
                .getApplyConstants(gid)
                .compose(RxTransformers.applySchedulers());
    }
}
