/*
 * Forwards a rename request for one user and vid to the model, then hands the ChargeInfo reply to
 * the view or the failure message to showErrorTip.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.ChangeNameContract;

public class ChangeNamePresenter extends ChangeNameContract.Presenter{

    @Override
    public void changeName(String user_id, String vid, String name) {
        // The model takes vid before name. Both are Strings, so swapping them still
        // compiles.
        mRxManage.add(mModel.changeName(user_id,vid,name)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext,true) {
                    @Override
                    protected void onSuccess(ChargeInfo bean) {
                        // This presenter does not inspect the ChargeInfo; it reaches the view
                        // exactly as the model returned it.
                        mView.showChargeInfo(bean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
