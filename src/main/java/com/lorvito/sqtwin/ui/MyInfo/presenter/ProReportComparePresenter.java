package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastCareerReportInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProReportCompareContract;

/**
 * Presenter for the career report comparison. It loads a page of it and submits the charge.
 */
public class ProReportComparePresenter extends ProReportCompareContract.Presenter{
    @Override
    public void loadProReportCompare(String user_id, int page, String lastEntryId, String lastUpdateAt) {
        // lastEntryId comes before lastUpdateAt, as in loadMajorReCompare. Both are Strings, so a
        // mix-up still compiles.
        mRxManage.add(mModel.fetchContrastCareerReport(user_id,page,lastEntryId,lastUpdateAt)
                .subscribe(new LoadingSubscriber<ContrastCareerReportInfo>(mContext) {
                    @Override
                    protected void onSuccess(ContrastCareerReportInfo bean) {
                        mView.showContrastCareerReport(bean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // stopLoading runs only when the load completes normally.
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void submitProReportCompare(String gid, String type, String contrastId) {
        // gid, type and contrastId are forwarded in that order.
        // The loading dialog stays up until the reply, so no second delete is confirmed
        // while the view still holds this one's row.
        mRxManage.add(mModel.chargeProReportCompare(gid,type,contrastId)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext, true) {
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
