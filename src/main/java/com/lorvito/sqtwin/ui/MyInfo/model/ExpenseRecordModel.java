/*
 * Fetches one page of a user's consumption log: userId and page go unchanged to getConsumptionLog,
 * and applySchedulers is composed on the ConsumeRecordInfo stream. The int page is not
 * range-checked here.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ConsumeRecordInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ExpenseRecordContract;

import rx.Observable;

/**
 * Model for the expense record screen.
 */
public class ExpenseRecordModel implements ExpenseRecordContract.Model{
    @Override
    public Observable<ConsumeRecordInfo> fetchConsumeRecords(String userId, int page) {
        return ApiClient.getService(3).getConsumptionLog(userId, page)
                .compose(RxTransformers.applySchedulers());
    }
}
