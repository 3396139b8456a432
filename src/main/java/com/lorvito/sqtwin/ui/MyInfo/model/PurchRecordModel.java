/*
 * Fetches one page of a user's purchase log: userId and the int page go unchanged to
 * getPurchaseLog, with RxTransformers.applySchedulers() composed on. page is not range-checked
 * here.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.PurchseRecordInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.PurchRecordContract;

import rx.Observable;

public class PurchRecordModel implements PurchRecordContract.Model {
    @Override
    public Observable<PurchseRecordInfo> fetchPurchaseRecords(String userId, int page) {
        return ApiClient.getService(3).getPurchaseLog(userId, page)
                .compose(RxTransformers.applySchedulers());
    }
}
