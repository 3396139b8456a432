/*
 * Loads a user's interest majors and submits a chosen major for diagnosis, passing each result to
 * the view. Both methods subscribe a LoadingSubscriber built with true and register the
 * subscription with mRxManage.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.InterestMajorData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseContract;

public class DiagnosePrsenter extends DiagnoseContract.Presenter {

    public void loadInterestMajor(String userId) {
        mRxManage.add(mModel.loadInterestMajor(userId).subscribe(new LoadingSubscriber<InterestMajorData>(mContext, true) {
            @Override
            protected void onSuccess(InterestMajorData interestMajorData) {
                mView.showInterestMajor(interestMajorData);
            }

            @Override
            protected void onFailure(String msg) {
                // The model's message is shown as is, whereas submitDiagnose shows a fixed key.
                mView.showErrorTip(msg);
            }
        }));
    }

    /**
     * Sends majorId through submitBasic. A failure shows the fixed key "submit", not the
     * model's message.
     */
    public void submitDiagnose(String userId, String majorId) {
        mRxManage.add(mModel.submitBasic(userId,majorId).subscribe(new LoadingSubscriber<BasicBean>(mContext, true) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                // The BasicBean goes to showBasicResult whatever its content; nothing is checked
                // here.
                mView.showBasicResult(basicBean);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip("submit");
            }
        }));
    }
}
