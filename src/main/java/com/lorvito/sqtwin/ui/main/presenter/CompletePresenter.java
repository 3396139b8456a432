/*
 * Drives the registration-completion screen. Each public method subscribes to the matching call on
 * mModel, registers the Subscription with mRxManage and hands a successful result to one mView
 * method. None of the three adds view work on failure. mModel, mView, mContext and mRxManage are
 * inherited from CompleteInfoContract.Presenter and must be set before any method runs.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.PostRegistInfo;
import com.lorvito.sqtwin.bean.RegistInfo;
import com.lorvito.sqtwin.bean.RegisterSchool;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.CompleteInfoContract;

public class CompletePresenter  extends CompleteInfoContract.Presenter{
    public void loadAllRegion() {
        mRxManage.add(mModel.loadAllRegion()
                .subscribe(new LoadingSubscriber<AllRegion>(mContext) {
                    @Override
                    protected void onSuccess(AllRegion allRegion) {
                        mView.showRegion(allRegion);
                    }

                    // The override is left empty, so a failed region load does nothing beyond what
                    // LoadingSubscriber does itself.
                    @Override
                    protected void onFailure(String message) {

                    }

                }));
    }

    public void submitRegistInfo(PostRegistInfo info) {

        // Only this subscriber in the class is built with a message string and a true flag; the
        // two load methods pass only the context.
        mRxManage.add(mModel.submitRegistInfo(info)
                .subscribe(new LoadingSubscriber<RegistInfo>(mContext,"请稍候...",true) {

                    @Override
                    protected void onSuccess(RegistInfo registInfo) {
                        mView.showRegistInfo(registInfo);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                }));

    }

    public void loadRegisterSchool(String areaId) {
        // The area id reaches the model untouched, and every call adds a new subscription to
        // mRxManage.
        mRxManage.add(mModel.loadRegisterSchool(areaId)
                .subscribe(new LoadingSubscriber<RegisterSchool>(mContext) {

                    @Override
                    protected void onSuccess(RegisterSchool registerSchool) {
                        mView.showSchools(registerSchool);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                }));

    }
}
