/*
 * Fetches province options, major score lists, a charge check and order creation from
 * ApiClient.getService(3), each as an Observable with RxTransformers.applySchedulers() composed
 * on, and keeps no state between calls.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.MajorScoreContract;

import rx.Observable;

public class MajorScoreModel implements MajorScoreContract.Model {

    /**
     * type goes to getProvinceInfo as is; QueryScoreModel, QueryScoreNewModel and SchoolScoreModel
     * make the same call.
     */
    @Override
    public Observable<GetProvinceInfo> loadProvince(String type) {
        return ApiClient.getService(3).getProvinceInfo(type)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Every filter is a String and only page and count are ints; nothing is validated, so empty or
     * null filters reach the service as given.
     */
    @Override
    public Observable<ScoreResultData> loadScoreResult(String gid, String schoolId, String provinceId, String year, String subject, String batch, String majorname, int page, int count) {
        // Arguments go out in the order received. Here year comes before subject, as in
        // SchoolScoreModel and QueryScoreModel.
        return ApiClient.getService(3).getMajorScoreDataList(gid,schoolId, provinceId,year, subject, batch,majorname,page, count)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction action) {
        return ApiClient.getService(3).createOrderForAction(action)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Calls the IsShow endpoint with cid, the same endpoint QueryScoreModel.loadCharge reaches
     * with a uid.
     */
    @Override
    public Observable<ChargeInfo> queryCharge(String cid) {
        return ApiClient.getService(3).IsShow(cid)
                .compose(RxTransformers.applySchedulers());
    }
}
