package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorPublicComparisonInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.PublicCompareContract;

/**
 * Presenter for the public comparison screen. Each request is registered with mRxManage so the
 * subscription is held with the presenter's others.
 */
public class PublicComparePresenter extends PublicCompareContract.Presenter {


    public void loadComparison(String gid,String id,String year) {
        // The model takes year before id, which is the reverse of this method's
        // parameter order.
        mRxManage.add(mModel.fetchMajorPublicComparison(gid,year,id)
        .subscribe(new LoadingSubscriber<MajorPublicComparisonInfo>(mContext,true) {
            @Override
            protected void onSuccess(MajorPublicComparisonInfo majorPublicComparisonInfo) {
                mView.showMajorPublicComparison(majorPublicComparisonInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    public void chargeComparison(String gid, String type,String ids,String year) {
        // Charge request for a comparison entry, sending the same gid and year together with
        // the type and ids pair.
        mRxManage.add(mModel.chargePublicCompare(gid,type,ids,year)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargeInfo chargeInfo) {

                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                }));

    }
}
