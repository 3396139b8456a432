/*
 * Backs the expert order flow with three service calls: loading the order page, submitting an
 * order for payment and posting content to getOrderStatus. Each call is built from
 * ApiClient.getService(3), composed with RxTransformers.applySchedulers and returned unsubscribed,
 * so the presenter decides when each runs.
 */
package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ExpertsOrderBean;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.ExpertsOrderContract;

import rx.Observable;

public class ExpertsOrderModel implements ExpertsOrderContract.Model{

    @Override
    public Observable<ExpertsOrderBean> requestExpertsOrder(String nextGid, String userId) {
        return ApiClient.getService(3)
                .getOrderPage(nextGid, userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<PayInfo> requestPayInfo(String nextGid, String header, Boolean hasService, String orderNumber, Boolean cost) {
        // hasService and cost are boxed Booleans forwarded as they are, so a null from the caller
        // reaches submitOrder unchanged rather than defaulting to false.
        return ApiClient.getService(3)
                .submitOrder(nextGid, header, hasService, orderNumber, cost)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<TellBackGrounInfo> requestTellBackInfo(String nextGid, String header, String content) {
        // The result type is TellBackGrounInfo although the endpoint called is getOrderStatus;
        // header and content are passed in that order.
        return ApiClient.getService(3)
                .getOrderStatus(nextGid, header, content)
                .compose(RxTransformers.applySchedulers());
    }
}
