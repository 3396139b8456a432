/*
 * Loads one user's balance through mModel, keeps the Subscription in mRxManage, and passes the
 * MyBalanceBean to mView.showMyBalance or the failure message to mView.showErrorTip.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import com.lorvito.sqtwin.bean.MyBalanceBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.MyInfoFragmentContract;

public class MyInfoFragmentPresenter extends MyInfoFragmentContract.Presenter  {
    public void loadMyBalance(String userId) {
        mRxManage.add(mModel.loadMyBalance(userId)
                .subscribe(new LoadingSubscriber<MyBalanceBean>(mContext) {
                    @Override
                    protected void onSuccess(MyBalanceBean myBalanceBean) {
                        mView.showMyBalance(myBalanceBean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The message is handed on as LoadingSubscriber supplies it.
                        mView.showErrorTip(message);
                    }
                }));


    }
}
