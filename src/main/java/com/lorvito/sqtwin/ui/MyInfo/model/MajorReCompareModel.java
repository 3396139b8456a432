package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorReCompareContract;

import rx.Observable;

public class MajorReCompareModel implements MajorReCompareContract.Model {
    @Override
    public Observable<ContrastMajorReportInfo> fetchContrastMajorReport(String gid, int page, String type, String lastEntryId, String lastUpdateAt) {
        // The report fetch also carries the lastEntryId and lastUpdateAt cursor. All five values
        // are forwarded in the order received.
        return ApiClient.getService(3).getContrastMajorReport(gid, page, type, lastEntryId, lastUpdateAt).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeMajorReCompare(String gid, String type, String contrastId) {
        // Charging takes only the user id, the type and the contrastId, through the shared
        // chargeReportComparison call.
        return ApiClient.getService(3).deleteCompareList(gid, type, contrastId).compose(RxTransformers.applySchedulers());
    }
}
