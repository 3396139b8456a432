/*
 * Loads one page of the user's purchase records through the model and hands the result to the
 * view's showPurchaseRecord, or the failure message to its error tip, adding the subscription to
 * mRxManage.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.PurchseRecordInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.PurchRecordContract;

/**
 * Presenter for the paged purchase record list. page is forwarded unchanged.
 */
public class PurchRecordPresenter extends PurchRecordContract.Presenter {


    public void loadPurchaseRecords(String gid,int page) {
        mRxManage.add(mModel.fetchPurchaseRecords(gid,page)
        .subscribe(new LoadingSubscriber<PurchseRecordInfo>(mContext,true) {
            @Override
            protected void onSuccess(PurchseRecordInfo purchseRecordInfo) {
                mView.showPurchaseRecord(purchseRecordInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onCompleted() {
                // The base class's completion handling runs before the view is told to stop its
                // loading state.
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }
}
