package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.BuyedMajorReport;
import com.lorvito.sqtwin.bean.BuyedProfessionalReportInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorReContract;

import rx.Observable;

public class MajorReModel implements MajorReContract.Model {
    @Override
    public Observable<BuyedProfessionalReportInfo> fetchBuyedProfessionalReport(String gid, int page, int overdue) {
        // page and overdue are ints passed straight through; no paging bounds are checked here.
        return ApiClient.getService(3).getOccupationReportPay(gid, page, overdue)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<BuyedMajorReport> fetchBuyedMajorReport(String gid, int schoolType, int page, int overdue) {
        // schoolType, page and overdue are forwarded untouched; no paging bounds are checked here.
        return ApiClient.getService(3).getMajorReportPay(gid, schoolType, page, overdue)
                .compose(RxTransformers.applySchedulers());
    }
}
