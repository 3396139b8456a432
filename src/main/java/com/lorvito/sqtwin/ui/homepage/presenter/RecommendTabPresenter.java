/*
 * Creates orders and loads volunteer-talent data for the recommendation tab. Each call starts one
 * model request, registers it with mRxManage, and forwards the response object to mView. The two
 * failure paths differ: createOrder passes the subscriber's message on, while loadVolunteerTalent
 * sends a fixed tag.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.VolunteerTalentInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.RecommendTabContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class RecommendTabPresenter extends RecommendTabContract.Presenter {
    @Override
    public void createOrder(CreateOrderForAction badAction) {
        mRxManage.add(mModel.createOrder(badAction)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext, true) {

                    @Override
                    protected void onSuccess(OrderInfoShopCart data) {
                        // The order's status is logged with an "_onNext" suffix before the whole
                        // OrderInfoShopCart goes to showOrderInfo.
                        AppLogger.info(data.getStatus() + "_onNext");
                        mView.showOrderInfo(data);

                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }

                }));

    }

    @Override
    public void loadVolunteerTalent(String uid) {
        mRxManage.add(mModel.loadVolunteerTalent(uid)
                .subscribe(new LoadingSubscriber<VolunteerTalentInfo>(mContext, true) {

                    @Override
                    protected void onSuccess(VolunteerTalentInfo data) {
                        mView.showVolunteerTalent(data);
                    }


                    @Override
                    protected void onFailure(String message) {
                        // The view gets the fixed tag "RecommendTab" rather than the failure
                        // message, so the message itself is not shown.
                        mView.showErrorTip("RecommendTab");

                    }
                }));
    }
}
