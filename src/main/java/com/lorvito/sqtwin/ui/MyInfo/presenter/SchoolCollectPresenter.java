/*
 * Loads a page of collected schools and sends a charge request for one collected entry, each by
 * subscribing to a model observable and adding the subscription to mRxManage. The list load passes
 * a page index together with a lastEntryId and lastUpdateAt pair. Its result goes to
 * showCollectSchool and failures go to showErrorTip, with both outcomes logged, and stopLoading is
 * called on completion. The charge request passes its ChargeInfo to the view.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CollectSchoolInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.SchoolCollectContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class SchoolCollectPresenter extends SchoolCollectContract.Presenter {

    /**
     * 请求学校收藏
     */
    public void loadSchoolCollect(String gid , int pageIndex,String lastEntryId , String lastUpdateAt) {
        // pageIndex and the lastEntryId and lastUpdateAt cursor are forwarded as given.
        mRxManage.add(mModel.fetchCollectSchool(gid,pageIndex,lastEntryId,lastUpdateAt)
        .subscribe(new LoadingSubscriber<CollectSchoolInfo>(mContext) {
            @Override
            protected void onSuccess(CollectSchoolInfo collectSchoolInfo) {
                AppLogger.info("_onNext学校收藏");
                mView.showCollectSchool(collectSchoolInfo);
            }

            @Override
            protected void onFailure(String msg) {
                AppLogger.info("_onError学校收藏");
                mView.showErrorTip(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }

    public void chargeSchoolCollect(String gid, String type ,String entryId) {
        mRxManage.add(mModel.chargeSchoolCollect(gid,type,entryId)
        .subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
            @Override
            protected void onSuccess(ChargeInfo chargeInfo) {
                mView.showChargeInfo(chargeInfo);

            }

            // A failed charge request shows nothing to the user and logs nothing.
            @Override
            protected void onFailure(String msg) {

            }
        }));
    }
}
