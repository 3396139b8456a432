package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorReCompareContract;

import rx.Observable;

public class MajorReCompareModel implements MajorReCompareContract.Model {
    @Override
    public Observable<ContrastMajorReportInfo> fetchContrastMajorReport(String major1, int major2, String userId, String year, String fare) {
        // The report fetch also carries year and fare. All five values are forwarded in the order
        // received.
        return ApiClient.getService(3).getContrastMajorReport(major1, major2, userId, year, fare).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeMajorReCompare(String major1, String major2, String userId) {
        // Charging takes only the two majors and the user id, through the shared
        // chargeReportComparison call.
        return ApiClient.getService(3).deleteCompareList(major1, major2, userId).compose(RxTransformers.applySchedulers());
    }
}
