/*
 * Fetches volunteer talent data for a uid and creates orders through ApiClient.getService(3), and
 * returns each as an Observable with RxTransformers.applySchedulers() composed on. The two calls
 * share no state.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.VolunteerTalentInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.RecommendTabContract;

import rx.Observable;

public class RecommendTabModel implements RecommendTabContract.Model {
    /**
     * uid is forwarded to getVolunteerTalent unchanged.
     */
    @Override
    public Observable<VolunteerTalentInfo> loadVolunteerTalent(String uid) {
        return ApiClient.getService(3).getVolunteerTalent(uid)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * createOrderForAction is the same order endpoint that several other models here call.
     */
    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction action) {
        return ApiClient.getService(3).createOrderForAction(action)
                .compose(RxTransformers.applySchedulers());
    }


}
