/*
 * Lists a user's collected careers, public majors and majors, and cancels one collected entry.
 * Each of the three list fetches hands its five arguments unchanged to a separate service call,
 * and every method composes RxTransformers.applySchedulers() onto the result. The class holds no
 * state, so any cursor values a caller tracks between pages live outside this model.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectbean;
import com.lorvito.sqtwin.bean.MajorPublicCollectbean;
import com.lorvito.sqtwin.bean.ProCollectbean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProfessionCollectContract;

import rx.Observable;

/**
 * The collect lists for careers, public majors and majors share one argument order: gid, page,
 * overdue, lastEntryId, lastUpdateAt.
 */
public class ProfessionCollectModel implements ProfessionCollectContract.Model {
    @Override
    public Observable<ProCollectbean> fetchProCollect(String gid, int page, int overdue, String lastEntryId, String lastUpdateAt) {
        return ApiClient.getService(3).getOccupationReport(gid, page, overdue, lastEntryId, lastUpdateAt)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Cancelling goes through cancelCollection, the same call SchoolCollectModel uses, with gid,
     * type and entryId in that order.
     */
    @Override
    public Observable<ChargeInfo> chargeProfessionCollect(String gid, String type, String entryId) {
        // type is sent as a String and passed through; this model does not interpret it.
        return ApiClient.getService(3).cancelCollection(gid, type, entryId).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<MajorPublicCollectbean> fetchMajorPublicCollect(String gid, int page, int overdue, String lastEntryId, String lastUpdateAt) {
        return ApiClient.getService(3).publicMajorCollect(gid, page, overdue, lastEntryId, lastUpdateAt)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Returns MajorCollectbean from majorCollectbean, which is a separate call from the
     * public-major one above despite taking identical arguments.
     */
    @Override
    public Observable<MajorCollectbean> fetchMajorCollect(String gid, int page, int overdue, String lastEntryId, String lastUpdateAt) {
        return ApiClient.getService(3).majorCollectbean(gid, page, overdue, lastEntryId, lastUpdateAt)
                .compose(RxTransformers.applySchedulers());
    }
}
