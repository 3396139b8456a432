/*
 * Wraps the shop's three requests on ApiClient.getService(3): placing a multi-item order, loading
 * the mall for a user and redeeming an invitation code. Each returns an unsubscribed Observable
 * composed with RxTransformers.applySchedulers.
 */
package com.lorvito.sqtwin.ui.main.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ActivityCodeBean;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ShopMallInfo;
import com.lorvito.sqtwin.bean.ShopOrderBuyMany;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.ShopContract;

import rx.Observable;

public class ShopModel implements ShopContract.Model {
    @Override
    public Observable<OrderInfoShopCart> createShopOrder(ShopOrderBuyMany param) {

        // The ShopOrderBuyMany parameter goes out unchanged, and nothing here checks how many
        // items it holds.
        return ApiClient.getService(3).shopOrderBuyMany(param)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ShopMallInfo> loadShopMall(String userId) {
        return ApiClient.getService(3).shopMallInfo(userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ActivityCodeBean> loadActivityCode(String userId, String getFlowValueCode) {
        // The getFlowValueCode argument is the code sent to useInvitationCode, second after
        // userId.
        return ApiClient.getService(3).useInvitationCode(userId,getFlowValueCode)
                .compose(RxTransformers.applySchedulers());
    }

}
