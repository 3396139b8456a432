/*
 * Requests the volunteer list for a user and passes the result to showVolunteerList, or the
 * failure message to showErrorTip. The subscription is registered with mRxManage.
 */
package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.VolunteerListBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.VolunteerListContract;

public class VolunteerListPresenter extends VolunteerListContract.Presenter {


    public void requestVolunteers(String userID) {
        // userID is passed to the model as its login_gid parameter without any conversion.
        mRxManage.add(mModel.requestVolunteerList(userID)
                .subscribe(new LoadingSubscriber<VolunteerListBean>(mContext) {
                    @Override
                    protected void onSuccess(VolunteerListBean data) {
                        mView.showVolunteerList(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }
                }));
    }
}
