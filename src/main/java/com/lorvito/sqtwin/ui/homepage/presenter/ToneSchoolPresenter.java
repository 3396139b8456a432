/*
 * Loads the school list for the tone-school screen and forwards it to the view. The one request is
 * registered with mRxManage. Success and failure are both logged through AppLogger, but only
 * success reaches the view.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.SchoolBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.ToneSchoolContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

/**
 * 基调院校的逻辑处理
 **/

public class ToneSchoolPresenter extends ToneSchoolContract.Presenter {
    /**
     * schoolType and schoolDegree go to requestSchools unchanged.
     */
    @Override
    public void loadSchools(int schoolType, int schoolDegree) {
        // The subscriber is built with the context only, and there is no onCompleted override, so
        // stopLoading is not called here.
        mRxManage.add(mModel.requestSchools(schoolType, schoolDegree)
                .subscribe(new LoadingSubscriber<SchoolBean>(mContext) {

                    @Override
                    protected void onSuccess(SchoolBean data) {
                        AppLogger.info(data.getStatus() + "                _onNext ");
                        mView.showSchools(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The failure message is only logged, with an "_onError" suffix. No mView
                        // method is called, so the view is not told that the request failed.
                        AppLogger.info(message + "                _onError ");
                    }
                })
        );

    }
}
