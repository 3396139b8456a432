package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.BuyedMajorReport;
import com.lorvito.sqtwin.bean.BuyedProfessionalReportInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorReContract;

/**
 * Presenter for purchased reports. One method lists professional reports, and the other lists the
 * major reports of one schoolType.
 */
public class MajorRePresenter extends MajorReContract.Presenter{
    @Override
    public void loadMajorReport(String user_id, int page, int overdue) {
        // page and overdue are ints and go to the model unchanged.
        mRxManage.add(mModel.fetchBuyedProfessionalReport(user_id,page,overdue).subscribe(new LoadingSubscriber<BuyedProfessionalReportInfo>(mContext,true) {
            @Override
            protected void onSuccess(BuyedProfessionalReportInfo bean) {
                mView.showBuyedProfessionalReport(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onCompleted() {
                // stopLoading runs after the base class and only on normal completion.
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void loadBuyedMajorReport(String user_id, int schoolType, int page, int overdue) {
        // schoolType, page and overdue are ints and go to the model unchanged.
        mRxManage.add(mModel.fetchBuyedMajorReport(user_id,schoolType,page,overdue).subscribe(new LoadingSubscriber<BuyedMajorReport>(mContext,true) {
            @Override
            protected void onSuccess(BuyedMajorReport bean) {
                mView.showBuyedMajorReport(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }
}
