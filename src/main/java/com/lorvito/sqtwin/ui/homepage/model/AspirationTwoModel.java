package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.FilterDataBean;
import com.lorvito.sqtwin.bean.JudgeFeeBean;
import com.lorvito.sqtwin.bean.JudgeFeeInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationTwoContract;

import rx.e_2;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers().
 */
public class AspirationTwoModel implements AspirationTwoContract.Model{
    @Override
    public e_2<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction) {
        return ApiClient.getService(3)
                .postOrder(createOrderForAction)
                .a(RxTransformers.applySchedulers());
    }

    /**
     * The three judge-fee loaders take the same JudgeFeeBean and return JudgeFeeInfo. Only the
     * endpoint differs, so picking the wrong one still compiles.
     */
    @Override
    public e_2<JudgeFeeInfo> loadJudgeFee(JudgeFeeBean judgeFeeBean) {
        return ApiClient.getService(3)
                .getJudgeFee(judgeFeeBean)
                .a(RxTransformers.applySchedulers());
    }

    @Override
    public e_2<FilterDataBean> loadFilterData(String userId, String batchId) {
        return ApiClient.getService(3)
                .getFilterData(userId, batchId)
                .a(RxTransformers.applySchedulers());
    }

    @Override
    public e_2<JudgeFeeInfo> loadJudgeFeeDetail(JudgeFeeBean judgeFeeBean) {
        return ApiClient.getService(3)
                .getJudgeFeeDetail(judgeFeeBean)
                .a(RxTransformers.applySchedulers());
    }

    @Override
    public e_2<JudgeFeeInfo> loadJudgeFeeSummary(JudgeFeeBean judgeFeeBean) {
        return ApiClient.getService(3)
                .getJudgeFeeSummary(judgeFeeBean)
                .a(RxTransformers.applySchedulers());
    }
}
