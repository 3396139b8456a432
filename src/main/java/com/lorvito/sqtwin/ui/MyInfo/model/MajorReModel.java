package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.BuyedMajorReport;
import com.lorvito.sqtwin.bean.BuyedProfessionalReportInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorReContract;

import rx.Observable;

public class MajorReModel implements MajorReContract.Model {
    @Override
    public Observable<BuyedProfessionalReportInfo> fetchBuyedProfessionalReport(String majorId, int careerId, int page) {
        // careerId and page are ints passed straight through; no paging bounds are checked here.
        return ApiClient.getService(3).getOccupationReportPay(majorId, careerId, page)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<BuyedMajorReport> fetchBuyedMajorReport(String majorId, int universityId, int limit, int page) {
        // limit and page are forwarded untouched, so the caller decides the page size.
        return ApiClient.getService(3).getMajorReportPay(majorId, universityId, limit, page)
                .compose(RxTransformers.applySchedulers());
    }
}
