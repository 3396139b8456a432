package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastCareerReportInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProReportCompareContract;

import rx.Observable;

public class ProReportCompareModel implements ProReportCompareContract.Model {
    @Override
    public Observable<ContrastCareerReportInfo> fetchContrastCareerReport(String careerId1, int careerId2, String token, String year) {
        // token and year follow the two career ids, and the second id is an int.
        return ApiClient.getService(3).contrastCareerReportInfo(careerId1, careerId2, token, year).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeProReportCompare(String careerId1, String token, String year) {
        // Reuses chargeReportComparison, with careerId1, token and year as its three arguments.
        return ApiClient.getService(3).deleteCompareList(careerId1, token, year).compose(RxTransformers.applySchedulers());
    }
}
