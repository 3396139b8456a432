/*
 * Sends a user's interest-major choice to the model and loads the volunteer interest data, passing
 * each result to the view. Both methods subscribe a LoadingSubscriber built with true to the
 * model's observable and register the subscription with mRxManage. The two calls share no state
 * here and need no order.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.SaveInterestMajorBean;
import com.lorvito.sqtwin.bean.SaveInterestMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerInterestInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationContract;

public class AspirationPresenter extends AspirationContract.Presenter {

    public void saveInterestMajor(SaveInterestMajorBean bean) {
        // On failure the model's message is shown as is, unlike submitInterest, which shows the
        // fixed key "submit" instead.
        mRxManage.add(mModel.saveInterestMajor(bean).subscribe(new LoadingSubscriber<SaveInterestMajorInfo>(mContext, true) {
            @Override
            protected void onSuccess(SaveInterestMajorInfo saveInterestMajorInfo) {
                mView.showSaveInterestResult(saveInterestMajorInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    /**
     * This only loads volunteer interest for userId and majorstamp; nothing else is sent.
     */
    public void submitInterest(String userId, String majorstamp) {
        mRxManage.add(mModel.loadVolunteerInterest(userId, majorstamp).subscribe(new LoadingSubscriber<VolunteerInterestInfo>(mContext, true) {
            @Override
            protected void onSuccess(VolunteerInterestInfo volunteerInterestInfo) {
                mView.showVolunteerInterest(volunteerInterestInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip("submit");
            }
        }));
    }

}
