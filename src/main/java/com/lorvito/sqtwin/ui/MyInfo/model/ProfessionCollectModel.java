package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectbean;
import com.lorvito.sqtwin.bean.MajorPublicCollectbean;
import com.lorvito.sqtwin.bean.ProCollectbean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProfessionCollectContract;

import rx.Observable;

/**
 * The collect lists for careers, public majors and majors share one argument order: id,
 * universityId, page, year, userId.
 */
public class ProfessionCollectModel implements ProfessionCollectContract.Model {
    @Override
    public Observable<ProCollectbean> fetchProCollect(String careerId, int universityId, int page, String year, String userId) {
        return ApiClient.getService(3).getOccupationReport(careerId, universityId, page, year, userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeProfessionCollect(String careerCollectId, String cancel, String userId) {
        // cancel is sent as a String and passed through; this model does not interpret it.
        return ApiClient.getService(3).cancelCollection(careerCollectId, cancel, userId).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<MajorPublicCollectbean> fetchMajorPublicCollect(String careerId, int universityId, int page, String year, String userId) {
        // Same argument shape as fetchProCollect, but with a different endpoint and result type.
        return ApiClient.getService(3).publicMajorCollect(careerId, universityId, page, year, userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<MajorCollectbean> fetchMajorCollect(String majorId, int universityId, int page, String year, String userId) {
        return ApiClient.getService(3).majorCollectbean(majorId, universityId, page, year, userId)
                .compose(RxTransformers.applySchedulers());
    }
}
