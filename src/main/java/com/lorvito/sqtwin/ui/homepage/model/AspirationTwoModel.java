/*
 * Groups the order, fee and filter requests for the second aspiration step. Each method makes one
 * call on ApiClient service 3, composed with applySchedulers. Three of the methods take the same
 * JudgeFeeBean and return JudgeFeeInfo, and they differ only in endpoint.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.FilterDataBean;
import com.lorvito.sqtwin.bean.JudgeFeeBean;
import com.lorvito.sqtwin.bean.JudgeFeeInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationTwoContract;

import rx.Observable;

public class AspirationTwoModel implements AspirationTwoContract.Model{
    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction) {
        // Uses the same endpoint and types as createOrder in DiagnoseThreeModel and
        // DiagnoseTwoModel.
        return ApiClient.getService(3)
                .createOrderForAction(createOrderForAction)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<JudgeFeeInfo> loadJudgeFee(JudgeFeeBean judgeFeeBean) {
        return ApiClient.getService(3)
                .judgeFee(judgeFeeBean)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<FilterDataBean> loadFilterData(String userId, String filterId) {
        // userId goes first and filterId second.
        return ApiClient.getService(3)
                .getFilterData(userId, filterId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<JudgeFeeInfo> loadJudgeFeeDetail(JudgeFeeBean judgeFeeBean) {
        // Sends the bean to deductFee, not judgeFee.
        return ApiClient.getService(3)
                .deductFee(judgeFeeBean)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<JudgeFeeInfo> loadJudgeFeeSummary(JudgeFeeBean judgeFeeBean) {
        // Sends the bean to saveFilterParam.
        return ApiClient.getService(3)
                .saveFilterParam(judgeFeeBean)
                .compose(RxTransformers.applySchedulers());
    }
}
