package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CollectSchoolInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.SchoolCollectContract;

import rx.Observable;

public class SchoolCollectModel implements SchoolCollectContract.Model {
    @Override
    public Observable<CollectSchoolInfo> fetchCollectSchool(String majorId, int universityId, String year, String userId) {
        // year goes before userId, matching the other collect lookups.
        return ApiClient.getService(3).getSchoolDetails(majorId, universityId, year, userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeSchoolCollect(String resume, String text, String userId) {
        // Uses the same chargeCollect endpoint as ProfessionCollectModel; the values pass through
        // in order.
        return ApiClient.getService(3).cancelCollection(resume, text, userId).compose(RxTransformers.applySchedulers());
    }
}
