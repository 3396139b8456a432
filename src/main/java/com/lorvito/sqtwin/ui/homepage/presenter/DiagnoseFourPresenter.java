/*
 * Loads a user's elective subjects and submits the chosen subjects, with each result going to the
 * view. Both methods subscribe a LoadingSubscriber built with true and register it with mRxManage.
 * The two calls share no state here.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ElectiveSubjectBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseFourContract;

public class DiagnoseFourPresenter extends DiagnoseFourContract.Presenter {


    public void loadElectiveSubjects(String userId) {
        mRxManage.add(mModel.loadElectiveSubjects(userId).subscribe(new LoadingSubscriber<ElectiveSubjectBean>(mContext, true) {
                    @Override
                    protected void onSuccess(ElectiveSubjectBean electiveSubjectBean) {
                        mView.showElectiveSubjects(electiveSubjectBean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failure shows the fixed key "1" instead of the model's message, unlike
                        // submitDiagnoseBasic.
                        mView.showErrorTip("1");
                    }
                })
        );
    }

    public void submitDiagnoseBasic(String userId, String subjectString) {
        // subjectString goes to submitBasic as is; no format is built or checked here.
        mRxManage.add(mModel.submitBasic(userId, subjectString).subscribe(new LoadingSubscriber<BasicBean>(mContext, true) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                mView.showBasicResult(basicBean);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }



}
