/*
 * Forwards two volunteer requests from the view to the model and returns each result to the view.
 * Each method subscribes a LoadingSubscriber to the model's observable and hands the subscription
 * to the inherited mRxManage. Success goes to a matching show method, and a failure's message goes
 * to showErrorTip. mModel, mView and mContext come from AspirationListContract.Presenter, and the
 * two calls share no state and need no order.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.JumpVolunteerBean;
import com.lorvito.sqtwin.bean.LoadVolunteerBean;
import com.lorvito.sqtwin.bean.VolunteerListBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationListContract;

public class AspirationListPresenter extends AspirationListContract.Presenter {

    public void loadJumpVolunteer(LoadVolunteerBean bean) {
        // Uses the one-argument LoadingSubscriber constructor, as loadVolunteerList does; the bean
        // is passed to the model without any check here.
        mRxManage.add(mModel.loadJumpVolunteer(bean).subscribe(new LoadingSubscriber<JumpVolunteerBean>(mContext) {
            @Override
            protected void onSuccess(JumpVolunteerBean jumpVolunteerBean) {
                mView.showJumpVolunteer(jumpVolunteerBean);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    public void loadVolunteerList(String userId) {
        mRxManage.add(mModel.loadVolunteerList(userId).subscribe(new LoadingSubscriber<VolunteerListBean>(mContext) {
            @Override
            protected void onSuccess(VolunteerListBean volunteerListBean) {
                mView.showVolunteerList(volunteerListBean);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
