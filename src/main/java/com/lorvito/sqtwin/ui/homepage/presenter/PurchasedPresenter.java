/*
 * Loads the user's purchases for a year by uid through mModel, keeps the subscription in
 * mRxManage, and passes the PurchasedBean unchanged to showPurchased. A failure shows its message
 * through showErrorTip.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.PurchasedBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.PurchasedContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class PurchasedPresenter extends PurchasedContract.Presenter {

    @Override
    public void loadPurchased(String uid, String year) {
        mRxManage.add(mModel.loadPurchased(uid, year)
                .subscribe(new LoadingSubscriber<PurchasedBean>(mContext) {
                    @Override
                    protected void onSuccess(PurchasedBean purchasedBean) {
                        // Logs the status before delivery, so a null bean would fail here before
                        // reaching the view.
                        AppLogger.info("PurchasedBean      ===========" + purchasedBean.getStatus());
                        mView.showPurchased(purchasedBean);
                    }

                    @Override
                    protected void onFailure(String string) {
                        // The tip is shown before the error is logged.
                        mView.showErrorTip(string);
                        AppLogger.info("PurchasedBean      ===========" + "_onError");
                    }
                }));
    }
}
