package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.bean.ConsumeRecordInfo;
import com.lorvito.sqtwin.ui.MyInfo.contract.ExpenseRecordContract;

import rx.Observable;

/**
 * Model for the expense record screen; userId and page are not used.
 */
public class ExpenseRecordModel implements ExpenseRecordContract.Model{
    @Override
    public Observable<ConsumeRecordInfo> fetchConsumeRecords(String userId, int page) {
        // No request is made here; callers receive an empty result.
        return Observable.empty();
    }
}
