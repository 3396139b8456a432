/*
 * Lists a user's saved aspirations page by page and submits a charge for one of them, sending each
 * result or failure message to the view.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MyVoluntInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyAspirationContract;

public class MyAspirationPresenter extends MyAspirationContract.Presenter{
    @Override
    public void loadMyAspirations(String user_id, int page, int pageSize) {
        // page and pageSize pass through unchanged; no offset or bounds are worked out in this
        // presenter.
        mRxManage.add(mModel.fetchMyVolunt(user_id,page,pageSize).subscribe(new LoadingSubscriber<MyVoluntInfo>(mContext,true) {
            @Override
            protected void onSuccess(MyVoluntInfo bean) {
                mView.showMyVolunt(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The list's loading state is cleared only on completion; a failure shows the
                // message without calling stopLoading.
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void submitAspiration(String volunteer_id, String user_id) {
        // volunteer_id goes first and user_id second, the reverse of the load method's order; both
        // are Strings, so a swap still compiles.
        mRxManage.add(mModel.chargeMyAspiration(volunteer_id,user_id).subscribe(new LoadingSubscriber<ChargeInfo>(mContext,true) {
            @Override
            protected void onSuccess(ChargeInfo bean) {
                mView.showChargeInfo(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
