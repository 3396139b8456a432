/*
 * Loads the filter options and the paged same-school lists for the view. Each method subscribes a
 * LoadingSubscriber built with only mContext to a model observable and registers it with
 * mRxManage. The two list loaders also override onCompleted to call stopLoading after the base
 * handling, and both show the fixed key "error_net" on failure.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.CheckOtherFilterBean;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.CheckOtherContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class CheckOtherPresenter extends CheckOtherContract.Presenter {

    public void loadAreaFilter(String userId, String majorId, String type, String schoolId) {
        mRxManage.add(mModel.loadCheckOtherFilter(userId, majorId, type, schoolId).subscribe(new LoadingSubscriber<CheckOtherFilterBean>(mContext) {
                    @Override
                    protected void onSuccess(CheckOtherFilterBean checkOtherFilterBean) {
                        // Only the status is logged; the whole bean still goes to
                        // showCheckOtherFilter.
                        AppLogger.info("getAreaFilterRequest    _onNext   " + checkOtherFilterBean.getStatus());
                        mView.showCheckOtherFilter(checkOtherFilterBean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failure is only logged; the view gets no call from here, not even
                        // showErrorTip.
                        AppLogger.info("getAreaFilterRequest        _onError");
                    }
                })
        );
    }

    /**
     * page and pagesize go straight to the model. Unlike loadSameSchool, this request carries
     * schoolId and majorIdPublic instead of majorIdBase.
     */
    public void loadSameSchoolByType(String userId, String schoolId, String majorIdPublic, String type, String region, String degree, String searchName, int page, int pagesize) {
        mRxManage.add(mModel.loadSameSchoolPublicPage(userId, schoolId, majorIdPublic, type, region, degree, searchName, page, pagesize).subscribe(new LoadingSubscriber<SameSchoolPublicBean>(mContext) {
                    @Override
                    protected void onSuccess(SameSchoolPublicBean sameSchoolPublicBean) {
                        mView.showSameSchoolPublic(sameSchoolPublicBean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // The model's msg is dropped; the view always gets "error_net".
                        mView.showErrorTip("error_net");
                    }

                    @Override
                    public void onCompleted() {
                        // super.onCompleted is called before stopLoading, so the base class's
                        // completion handling stays in place and runs first.
                        super.onCompleted();
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * Same flow as loadSameSchoolByType, keyed by majorIdBase instead of schoolId and
     * majorIdPublic. Failure and completion are handled the same way.
     */
    public void loadSameSchool(String user_id, String majorIdBase, String type, String region, String degree, String searchName, int page, int pagesize) {
        mRxManage.add(mModel.loadSameSchoolPublic(user_id, majorIdBase, type, region, degree, searchName, page, pagesize)
                .subscribe(new LoadingSubscriber<SameSchoolPublicBean>(mContext) {
                    @Override
                    protected void onSuccess(SameSchoolPublicBean sameSchoolPublicBean) {
                        AppLogger.info("_onNext    " + sameSchoolPublicBean.getStatus());
                        // Results go to showSameSchoolPublicMore, not showSameSchoolPublic, so the
                        // view tells this page from the by-type page only by which method fires.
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
