/*
 * Loads the college list, its filter options and one college's collect status for the view. Each
 * method subscribes a LoadingSubscriber to a model observable and registers it with mRxManage. The
 * list and filter loaders also call stopLoading from onCompleted after the base handling. The
 * three requests share no state here.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.bean.CollegesFiltrateInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.CollegesAllContract;

public class CollegesPresenter extends CollegesAllContract.Presenter {

    /**
     * Unlike the filter loader, this subscriber is built with false. The paging values and the
     * gid string go to the model unchanged.
     */
    public void loadColleges(int area, int schoolType, int degree, int fame, int pagesize, int page, String gid) {
        mRxManage.add(mModel.loadAllColleges(area, schoolType, degree, fame, pagesize, page, gid).subscribe(new LoadingSubscriber<CollegesAllInfo>(mContext,false) {
            @Override
            protected void onSuccess(CollegesAllInfo collegesAllInfo) {
                mView.showAllColleges(collegesAllInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onCompleted() {
                // super.onCompleted runs before stopLoading, so the base completion handling comes
                // first.
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }

    /**
     * Built with true, unlike loadColleges; only userId is sent, with no paging values.
     */
    public void loadCollegesFiltrate(String userId) {
        mRxManage.add(mModel.loadCollegesFiltrate(userId).subscribe(new LoadingSubscriber<CollegesFiltrateInfo>(mContext,true) {
            @Override
            protected void onSuccess(CollegesFiltrateInfo collegesFiltrateInfo) {
                mView.showCollegesFiltrate(collegesFiltrateInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }

    public void loadCollegeStatus(String userId,int schoolId, int collectType){
        mRxManage.add(mModel.loadCollegesStatus(userId,schoolId,collectType)
                .subscribe(new LoadingSubscriber<StatusInfo>(mContext) {
                    @Override
                    protected void onSuccess(StatusInfo statusInfo) {
                        // The StatusInfo goes to showCollegesStatus whole; it is not examined
                        // here.
                        mView.showCollegesStatus(statusInfo);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                }));
    }
}
