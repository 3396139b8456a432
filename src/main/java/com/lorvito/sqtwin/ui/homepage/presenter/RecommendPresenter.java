/*
 * Sends the recommendation requests and delivers the results to the view. recommend and
 * chargeAndView each pass a progress text to LoadingSubscriber, log failures through AppLogger,
 * and end with stopLoading. loadMajorList and loadStatus forward only successful results; their
 * failure handlers are empty, so a failed request produces no view call. Every call is registered
 * with mRxManage.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ConditionInfo;
import com.lorvito.sqtwin.bean.MajorListBean;
import com.lorvito.sqtwin.bean.RecChargeInfo;
import com.lorvito.sqtwin.bean.RecommendInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.RecommendContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

/**
 * 推荐的逻辑处理
 **/

public class RecommendPresenter extends RecommendContract.Presenter {
    @Override
    public void recommend(ConditionInfo info) {
        // The subscriber gets the text "正在计算..." ("calculating") together with the context and
        // true. Success goes to showRecommend.
        mRxManage.add(mModel.loadRecommendByCondition(info)
                .subscribe(new LoadingSubscriber<RecommendInfo>(mContext, "正在计算...", true) {
                    @Override
                    protected void onSuccess(RecommendInfo data) {
                        mView.showRecommend(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The failure message is logged with an "_onError" prefix before
                        // showErrorTip receives the same message.
                        AppLogger.info("_onError" + message);
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void chargeAndView(RecChargeInfo info) {
        // The progress text here is "扣费查看..." (charge and view). The charged result goes to
        // refreshRecommend rather than showRecommend.
        mRxManage.add(mModel.loadRecommendByCharge(info)
                .subscribe(new LoadingSubscriber<RecommendInfo>(mContext, "扣费查看...", true) {
                    @Override
                    protected void onSuccess(RecommendInfo data) {
                        AppLogger.info("_onNext");
                        mView.refreshRecommend(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Only the fixed text "_onError" is logged here, without the message. The
                        // message still reaches showErrorTip.
                        AppLogger.info("_onError");
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                })
        );
    }

    @Override
    public void loadMajorList(String gid) {
        // Built with the context only. onFailure is empty, so the view hears about this request
        // only when it succeeds.
        mRxManage.add(mModel.loadMajorList(gid)
                .subscribe(new LoadingSubscriber<MajorListBean>(mContext) {
                    @Override
                    protected void onSuccess(MajorListBean data) {
                        mView.showMajorList(data);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                    // This override only calls super, so completion behaves as in
                    // LoadingSubscriber itself.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));

    }

    /**
     * schoolId and collectType reach the model as given, with no range check here.
     */
    @Override
    public void loadStatus(String gid, int schoolId, int collectType) {
        // Same pattern as loadMajorList: a StatusInfo goes to showStatus on success, and a failure
        // leads to no view call.
        mRxManage.add(mModel.loadStatus(gid, schoolId, collectType)
                .subscribe(new LoadingSubscriber<StatusInfo>(mContext) {
                    @Override
                    protected void onSuccess(StatusInfo data) {
                        mView.showStatus(data);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
    }
}
