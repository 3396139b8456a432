package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.CheckOtherFilterBean;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.CheckOtherContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class CheckOtherPresenter extends CheckOtherContract.Presenter {

    /**
     * A failure is only logged. The view gets neither an error tip nor a returnAreaFilter call.
     */
    public void loadAreaFilter(String userId, String batchLine, String showSum, String showRequire) {
        mRxManage.add(mModel.loadCheckOtherFilter(userId, batchLine, showSum, showRequire).subscribe(new LoadingSubscriber<CheckOtherFilterBean>(mContext) {
                    @Override
                    protected void onSuccess(CheckOtherFilterBean checkOtherFilterBean) {
                        AppLogger.info("getAreaFilterRequest    _onNext   " + checkOtherFilterBean.getStatus());
                        mView.showCheckOtherFilter(checkOtherFilterBean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        AppLogger.info("getAreaFilterRequest        _onError");
                    }
                })
        );
    }

    /**
     * pageSize and page go straight to the model. Unlike loadSameSchool, this request also carries
     * type and batchLine.
     */
    public void loadSameSchoolByType(String userId, String showSum, String showRequire, String showRank, String batchLine, String keywords, String type, int pageSize, int page) {
        mRxManage.add(mModel.loadSameSchoolPublicPage(userId, showSum, showRequire, showRank, batchLine, keywords, type, pageSize, page).subscribe(new LoadingSubscriber<SameSchoolPublicBean>(mContext) {
                    @Override
                    protected void onSuccess(SameSchoolPublicBean sameSchoolPublicBean) {
                        mView.showSameSchoolPublic(sameSchoolPublicBean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip("error_net");
                    }

                    // RxJava calls onCompleted only after a normal finish, never after onError. So
                    // stopLoading runs on success only, and a failure leaves just the "error_net"
                    // tip.
                    @Override
                    public void onCompleted() {
                        // LoadingSubscriber's own completion handling runs before the view is told
                        // to stop loading.
                        super.onCompleted();
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Same flow as loadSameSchoolByType, without type and batchLine. Failure and completion are
     * handled the same way.
     */
    public void loadSameSchool(String user_id, String show_sum, String show_require, String show_rank, String typeId, String keywords, int pageSize, int page) {
        mRxManage.add(mModel.loadSameSchoolPublic(user_id, show_sum, show_require, show_rank, typeId, keywords, pageSize, page)
                .subscribe(new LoadingSubscriber<SameSchoolPublicBean>(mContext) {
                    @Override
                    protected void onSuccess(SameSchoolPublicBean sameSchoolPublicBean) {
                        AppLogger.info("_onNext    " + sameSchoolPublicBean.getStatus());
                        mView.showSameSchoolPublicMore(sameSchoolPublicBean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip("error_net");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }
}
