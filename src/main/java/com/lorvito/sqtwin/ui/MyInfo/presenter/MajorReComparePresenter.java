package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorReCompareContract;

/**
 * Presenter that loads a page of the major report comparison and submits the charge for it.
 */
public class MajorReComparePresenter extends MajorReCompareContract.Presenter{

    @Override
    public void loadMajorReCompare(String user_id, int page, String lastEntryId, String lastUpdateAt) {
        // The third argument is always null here. lastEntryId and lastUpdateAt fill the fourth and
        // fifth positions, so keep them in step with the model's order.
        mRxManage.add(mModel.fetchContrastMajorReport(user_id,page,null,lastEntryId,lastUpdateAt)
                .subscribe(new LoadingSubscriber<ContrastMajorReportInfo>(mContext) {
            @Override
            protected void onSuccess(ContrastMajorReportInfo bean) {
                mView.showContrastMajorReport(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onCompleted() {
                // stopLoading runs only on normal completion, not after onError.
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void submitMajorReCompare(String gid, String type, String contrastId) {
        // The loading dialog stays up until the reply, so no second delete is confirmed
        // while the view still holds this one's row.
        mRxManage.add(mModel.chargeMajorReCompare(gid,type,contrastId).subscribe(new LoadingSubscriber<ChargeInfo>(mContext, true) {
            @Override
            protected void onSuccess(ChargeInfo bean) {
                mView.showChargeInfo(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
