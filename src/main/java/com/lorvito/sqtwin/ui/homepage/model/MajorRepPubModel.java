/*
 * Forwards caller arguments unchanged to five endpoints on ApiClient.getService(3) and returns
 * each result as an Observable with RxTransformers.applySchedulers() composed on. The class keeps
 * no fields, so the calls share no state and need no set order, and getService(3) is called afresh
 * in every method.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.PubMajReportBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.MajorRepPubContract;

import rx.Observable;

public class MajorRepPubModel implements MajorRepPubContract.Model {

    /**
     * uid, year, majorIdBase and collectType reach collectMajorPublic in the order received, and
     * none is range-checked here.
     */
    @Override
    public Observable<ChargeInfo> loadCharge(String uid, int year, int majorIdBase, int collectType) {
        return ApiClient.getService(3).collectMajorPublic(uid, year, majorIdBase, collectType)
                .compose(RxTransformers.applySchedulers());
    }
    /**
     * page and count go out as given, so a zero or negative value reaches chargePublicMajor
     * unchanged; the result is a ChargeReturnIdInfo, not the ChargeInfo that loadCharge yields.
     */
    @Override
    public Observable<ChargeReturnIdInfo> loadChargeReturnId(String html, int page, int count) {
        return ApiClient.getService(3).chargePublicMajor(html, page, count)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * cid and state are both Strings and are passed on without a null check.
     */
    @Override
    public Observable<ChargeReturnIdInfo> queryChargeReturnId(String cid, String state) {
        return ApiClient.getService(3).chargeVoPublicAgain(cid, state)
                .compose(RxTransformers.applySchedulers());
    }


    /**
     * type goes last, after the year and majorIdBase pair, in the same order the service call
     * takes.
     */
    @Override
    public Observable<PubMajReportBean> loadPubMajReport(String gid, int year, int majorIdBase, String type) {
        return ApiClient.getService(3).getPublicMajorReport(gid, year, majorIdBase,type)
                .compose(RxTransformers.applySchedulers());
    }


    /**
     * createOrderForAction is the same order endpoint that several other models in this package
     * call.
     */
    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction action) {
        return ApiClient.getService(3).createOrderForAction(action)
                .compose(RxTransformers.applySchedulers());
    }
}
