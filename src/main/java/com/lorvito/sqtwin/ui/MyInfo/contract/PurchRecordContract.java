/*
 * Defines a paged purchase-record listing: fetchPurchaseRecords takes a user id and a page p and
 * returns a PurchseRecordInfo Observable that the view displays through showPurchaseRecord. The
 * Presenter declares no methods of its own.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.PurchseRecordInfo;

import rx.Observable;

public class PurchRecordContract {

    public interface View extends BaseView {
        void showPurchaseRecord(PurchseRecordInfo purchaseRecordInfo);
    }

    public interface Model extends BaseModel {
        Observable<PurchseRecordInfo> fetchPurchaseRecords(String userId, int p);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
