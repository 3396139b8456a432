/*
 * Lists a user's collected schools page by page and cancels a collected school. Each is a single
 * service call with RxTransformers.applySchedulers() composed on, and the class keeps no state.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CollectSchoolInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.SchoolCollectContract;

import rx.Observable;

public class SchoolCollectModel implements SchoolCollectContract.Model {
    @Override
    public Observable<CollectSchoolInfo> fetchCollectSchool(String gid, int page, String lastEntryId, String lastUpdateAt) {
        // lastEntryId goes before lastUpdateAt, matching the other collect lookups.
        return ApiClient.getService(3).getSchoolDetails(gid, page, lastEntryId, lastUpdateAt)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Shares cancelCollection with ProfessionCollectModel, sending gid, type and entryId in that
     * order without checks.
     */
    @Override
    public Observable<ChargeInfo> chargeSchoolCollect(String gid, String type, String entryId) {
        return ApiClient.getService(3).cancelCollection(gid, type, entryId).compose(RxTransformers.applySchedulers());
    }
}
