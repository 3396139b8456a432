/*
 * Loads majors for a level into one of two view slots: showRegularMajor or showOptionalMajor. Both
 * methods call model methods that make the same getMajorData request, so the only difference is
 * which view callback receives the result.
 */
package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.RegularMajorInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.SelectMajorContract;

public class SelectMajorPresenter extends SelectMajorContract.Presenter {
    public void requestRegularMajor(String level) {
        // Both methods pass true as the second LoadingSubscriber argument.
        mRxManage.add(mModel.requestRegularMajor(level)
                .subscribe(new LoadingSubscriber<RegularMajorInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(RegularMajorInfo data) {
                        mView.showRegularMajor(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // The view receives the fixed string "all" rather than the failure message
                        // in msg, and requestMajorByCategory does the same.
                        mView.showErrorTip("all");
                    }
                }));
    }

    /**
     * For the same level this fetches the same data as requestRegularMajor, but the result goes to
     * showOptionalMajor.
     */
    public void requestMajorByCategory(String level) {
        // level is passed on to requestOptionalMajor as it is.
        mRxManage.add(mModel.requestOptionalMajor(level)
                .subscribe(new LoadingSubscriber<RegularMajorInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(RegularMajorInfo data) {
                        mView.showOptionalMajor(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip("all");
                    }
                }));
    }
}
