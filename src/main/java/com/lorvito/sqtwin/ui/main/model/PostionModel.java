/*
 * Stateless wrappers for three requests of ApiClient.getService(3): creating an order from a
 * CreateOrderForAction, checking whether a user bought an evaluation, and loading the ninety-day
 * registration data. Each returns an unsubscribed Observable composed with
 * RxTransformers.applySchedulers.
 */
package com.lorvito.sqtwin.ui.main.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.UserIsBuyEvaluation;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.PostionContract;

import rx.Observable;

public class PostionModel implements PostionContract.Model {
    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction info) {
        // The request object goes to createOrderForAction unchanged; the reply type
        // OrderInfoShopCart is the same one ShopModel.createShopOrder returns.
        return ApiClient.getService(3).createOrderForAction(info)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<UserIsBuyEvaluation> loadUserIsBuyEvaluation(String userId) {
        return ApiClient.getService(3).userIsBuyEvaluation(userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<NinetyDays> loadNinetyDays(String userId) {
        return ApiClient.getService(3).registerNinetyDays(userId)
                .compose(RxTransformers.applySchedulers());
    }

}
