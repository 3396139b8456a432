package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastCareerReportInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProReportCompareContract;

import rx.Observable;

public class ProReportCompareModel implements ProReportCompareContract.Model {
    @Override
    public Observable<ContrastCareerReportInfo> fetchContrastCareerReport(String gid, int page, String lastEntryId, String lastUpdateAt) {
        // lastEntryId and lastUpdateAt follow the user id and the int page.
        return ApiClient.getService(3).contrastCareerReportInfo(gid, page, lastEntryId, lastUpdateAt).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeProReportCompare(String gid, String type, String contrastId) {
        // Reuses chargeReportComparison, with gid, type and contrastId as its three arguments.
        return ApiClient.getService(3).deleteCompareList(gid, type, contrastId).compose(RxTransformers.applySchedulers());
    }
}
