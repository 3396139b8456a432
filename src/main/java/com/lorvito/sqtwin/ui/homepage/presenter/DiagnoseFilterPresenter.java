/*
 * Loads the diagnosis filter info for a user and hands it to the view. loadFilterInfo subscribes a
 * one-argument LoadingSubscriber to the model's observable and registers it with mRxManage. It
 * sends success to showMDFilter and the failure message to showErrorTip.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.MDFilterInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseFilterContract;

public class DiagnoseFilterPresenter extends DiagnoseFilterContract.Presenter {

    public void loadFilterInfo(String userId) {
        mRxManage.add(mModel.loadMDFilter(userId).subscribe(new LoadingSubscriber<MDFilterInfo>(mContext) {
            @Override
            protected void onSuccess(MDFilterInfo mdFilterInfo) {
                mView.showMDFilter(mdFilterInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
