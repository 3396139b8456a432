package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.PublicReportCompareContract;

import rx.Observable;

public class PublicReportCompareModel implements PublicReportCompareContract.Model {
    @Override
    public Observable<ContrastMajorReportInfo> fetchPublicContrastReport(String majorId1, int majorId2, String userId, String year, String fare) {
        // Same getContrastMajorReport call as MajorReCompareModel. majorId2 is an int and fare is
        // sent as a String.
        return ApiClient.getService(3).getContrastMajorReport(majorId1, majorId2, userId, year, fare)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargePublicReportCompare(String major1, String major2, String userId) {
        // Charging sends only the two majors and the user id.
        return ApiClient.getService(3).deleteCompareList(major1, major2, userId).compose(RxTransformers.applySchedulers());
    }
}
