/*
 * Presenter for the position screen: it creates orders, checks whether the user bought an
 * evaluation, loads the ninety-day data and, once started, listens for a list-to-top event. Each
 * request subscribes at once, stores its Subscription in mRxManage and delivers success to one
 * mView callback. Only the evaluation check reports errors and ends loading.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.UserIsBuyEvaluation;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.PostionContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import rx.functions.Action1;

public class PostionPresenter extends PostionContract.Presenter {
    public void createOrder(CreateOrderForAction info) {
        mRxManage.add(mModel.createOrder(info)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext,true) {

                    @Override
                    protected void onSuccess(OrderInfoShopCart orderInfoShopCart) {
                        // The log line reads getStatus on the reply first, so the reply must be
                        // non-null for onOrderCreated to be reached.
                        AppLogger.info(orderInfoShopCart.getStatus()+"_onNext");
                        mView.onOrderCreated(orderInfoShopCart);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                }));

    }

    public void loadUserIsBuyEvaluation(String userId) {
        mRxManage.add(mModel.loadUserIsBuyEvaluation(userId)
                .subscribe(new LoadingSubscriber<UserIsBuyEvaluation>(mContext,"稍后...",true) {
                    @Override
                    protected void onSuccess(UserIsBuyEvaluation userIsBuyEvaluation) {
                        mView.onEvaluationStatus(userIsBuyEvaluation);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // stopLoading follows super.onCompleted and runs only on completion; after
                        // an error, the tip is shown instead.
                        mView.stopLoading();
                    }
                }));

    }

    public void loadNinetyDays(String userId) {
        mRxManage.add(mModel.loadNinetyDays(userId)
                .subscribe(new LoadingSubscriber<NinetyDays>(mContext) {
                    @Override
                    protected void onSuccess(NinetyDays ninetyDays) {
                        mView.onNinetyDaysLoaded(ninetyDays);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                }));

    }

    @Override
    public void onStart() {
        // super.onStart comes first. The LISTTOTOP action is then handed to mRxManage, and each
        // time that action is invoked it calls mView.scrollToTop, ignoring the object it receives.
        super.onStart();
        mRxManage.on("LISTTOTOP", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.scrollToTop();
            }
        });
    }
}
