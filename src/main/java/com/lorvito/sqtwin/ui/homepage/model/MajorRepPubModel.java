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

/**
 * Model for the public major-report screen. Every call goes through ApiClient.getService(3), and
 * each result passes through RxTransformers.applySchedulers() before it is returned.
 */
public class MajorRepPubModel implements MajorRepPubContract.Model {

    @Override
    public Observable<ChargeInfo> loadCharge(String uid, int type, int page, int count) {
        return ApiClient.getService(3).collectMajorPublic(uid, type, page, count)
                .compose(RxTransformers.applySchedulers());
    }
    @Override
    public Observable<ChargeReturnIdInfo> loadChargeReturnId(String html, int page, int count) {
        return ApiClient.getService(3).chargePublicMajor(html, page, count)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * cid and state are forwarded as strings unchanged. Nothing here checks them for null or empty
     * values.
     */
    @Override
    public Observable<ChargeReturnIdInfo> queryChargeReturnId(String cid, String state) {
        return ApiClient.getService(3).chargeVoPublicAgain(cid, state)
                .compose(RxTransformers.applySchedulers());
    }


    /**
     * u_id goes last, after the page and count pair, in the same order the service call takes.
     */
    @Override
    public Observable<PubMajReportBean> loadPubMajReport(String html, int page, int count, String u_id) {
        return ApiClient.getService(3).getPublicMajorReport(html, page, count,u_id)
                .compose(RxTransformers.applySchedulers());
    }


    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction action) {
        return ApiClient.getService(3).createOrderForAction(action)
                .compose(RxTransformers.applySchedulers());
    }
}
