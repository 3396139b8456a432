/*
 * Wraps the three order calls of API service 3 as Observables for ConfirmAnOrderPresenter. Each is
 * composed with RxTransformers.applySchedulers, so every subscriber gets the same thread setup.
 * Arguments are passed through unchanged and in order.
 */
package com.lorvito.sqtwin.ui.shoppingmall.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ConfirmOrderInfo;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.shoppingmall.contract.ConfirmAnOrderContract;

import rx.Observable;

/**
 * 确认订单：订单详情、提交支付、支付结果查询
 */
public class ConfirmAnOrderModel implements ConfirmAnOrderContract.Model {

    @Override
    public Observable<ConfirmOrderInfo> requestConfirmOrder(String gid, String cartIds) {
        // The presenter passes an order id into the cartIds slot, and it is forwarded as given.
        return ApiClient.getService(3).getOrder(gid, cartIds)
                .compose(RxTransformers.<ConfirmOrderInfo>applySchedulers());
    }

    @Override
    public Observable<TellBackGrounInfo> requestTellBackGround(String gid, String orderId, String cartIds) {
        return ApiClient.getService(3).getOrderStatus(gid, orderId, cartIds)
                .compose(RxTransformers.<TellBackGrounInfo>applySchedulers());
    }

    @Override
    public Observable<PayInfo> requestPay(String gid, String orderId, Boolean useBonus, String cartIds, Boolean useBalance) {
        // The two Boolean flags may be null and are passed to submitOrder as they are.
        return ApiClient.getService(3).submitOrder(gid, orderId, useBonus, cartIds, useBalance)
                .compose(RxTransformers.<PayInfo>applySchedulers());
    }
}
