/*
 * Loads one filtered page of colleges and passes it to showCollegesAll, sending failures to
 * showErrorTip. stopLoading runs only when the request completes normally.
 */
package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.SelectSchoolContract;

public class SelectSchoolPresenter extends SelectSchoolContract.Presenter{

    public void requestCollegesAll(int area, int schoolType, int degree, int fame, int pagesize, int currentPage, String gid) {
        // The seven arguments are forwarded to requestColleges in the same order, and that order
        // must match the endpoint because six of them are ints.
        mRxManage.add(mModel.requestColleges(area, schoolType, degree, fame, pagesize, currentPage, gid)
                .subscribe(new LoadingSubscriber<CollegesAllInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(CollegesAllInfo data) {
                        mView.showCollegesAll(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // The base completion logic runs before stopLoading, and because
                        // onCompleted does not follow onError, a failed page load leaves
                        // stopLoading uncalled.
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }
}
