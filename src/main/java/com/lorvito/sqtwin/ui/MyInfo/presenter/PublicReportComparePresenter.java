package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.PublicReportCompareContract;

/**
 * Presenter for the paged public contrast report. Results and errors go to the view, and requests
 * are held in mRxManage.
 */
public class PublicReportComparePresenter extends PublicReportCompareContract.Presenter {


    /**
     * Arguments are forwarded in the same order. page is an int while lastUpdateAt is passed as
     * a String.
     */
    public void loadReportComparison(String gid ,int page ,String type,String lastEntryId,String lastUpdateAt) {
        mRxManage.add(mModel.fetchPublicContrastReport(gid,page,type,lastEntryId,lastUpdateAt)
        .subscribe(new LoadingSubscriber<ContrastMajorReportInfo>(mContext) {
            @Override
            protected void onSuccess(ContrastMajorReportInfo contrastMajorReportInfo) {
                mView.showContrastMajorReport(contrastMajorReportInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            // stopLoading runs after the superclass's completion handling. Under the RxJava
            // contract, onCompleted follows only a stream that did not error, so a failed request
            // reaches the view only through showErrorTip.
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }

    public void chargeReportComparison(String gid, String type, String contrastId) {
        // The loading dialog stays up until the reply, so no second delete is confirmed
        // while the view still holds this one's row.
        mRxManage.add(mModel.chargePublicReportCompare(gid,type,contrastId)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeInfo chargeInfo) {
                        // The ChargeInfo is passed to the view as received.
                        mView.showChargeInfo(chargeInfo);

                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }
                }));

    }
}
