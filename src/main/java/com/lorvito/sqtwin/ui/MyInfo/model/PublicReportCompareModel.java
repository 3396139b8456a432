package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.PublicReportCompareContract;

import rx.Observable;

public class PublicReportCompareModel implements PublicReportCompareContract.Model {
    @Override
    public Observable<ContrastMajorReportInfo> fetchPublicContrastReport(String gid, int page, String type, String lastEntryId, String lastUpdateAt) {
        // Same getContrastMajorReport call as MajorReCompareModel. page is an int and
        // lastUpdateAt is sent as a String.
        return ApiClient.getService(3).getContrastMajorReport(gid, page, type, lastEntryId, lastUpdateAt)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargePublicReportCompare(String gid, String type, String contrastId) {
        // Charging sends only the user id, the type and the contrastId.
        return ApiClient.getService(3).deleteCompareList(gid, type, contrastId).compose(RxTransformers.applySchedulers());
    }
}
