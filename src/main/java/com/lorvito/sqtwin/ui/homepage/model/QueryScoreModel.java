/*
 * Fetches province lists, region scores, score lists, school and major score results, a charge
 * check and order creation through ApiClient.getService(3), with RxTransformers.applySchedulers()
 * composed on each Observable. The methods share no state. loadScoreResult and
 * loadScoreResultDetailed add fixed values to the arguments they receive instead of passing them
 * straight through.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.QueryScoreContract;

import rx.Observable;

public class QueryScoreModel implements QueryScoreContract.Model {
    /**
     * Takes no arguments, so every call issues the same getRegionSubject request.
     */
    @Override
    public Observable<ProvinceInfo> loadProvinces() {
        return ApiClient.getService(3).getRegionSubject()
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction action) {
        return ApiClient.getService(3).createOrderForAction(action)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * uid goes to IsShow, the same endpoint MajorScoreModel.queryCharge reaches with a cid.
     */
    @Override
    public Observable<ChargeInfo> loadCharge(String uid) {
        return ApiClient.getService(3).IsShow(uid)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * page and count are ints while provinceId and subject are Strings; all four go out unchanged,
     * in this order.
     */
    @Override
    public Observable<RegionScoreData2> loadRegionScore(String provinceId, String subject, int page, int count) {
        return ApiClient.getService(3).getRegionScoreData(provinceId, subject, page, count)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * year is a String here and sits between provinceId and subject.
     */
    @Override
    public Observable<ScoreListData> loadScoreList(String provinceId, String year,String subject) {
        return ApiClient.getService(3).getScoreListData(provinceId, year, subject)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Eleven caller values become twelve service arguments, because the literal is slotted in
     * between count and min.
     */
    @Override
    public Observable<ScoreResultData> loadScoreResult(String provinceId, String schoolArea, String year, String subject, String batch, String schoolName, int page, int count, String  min, String max, String state) {
        // The ninth service argument is fixed at "1" and callers cannot change it. min,
        // max and state follow it.
        return ApiClient.getService(3).getSchoolScoreData(provinceId,schoolArea,year, subject,batch,schoolName,page,count,"1", min, max,state)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Thirteen caller values become fourteen service arguments, with the extra one placed after
     * state.
     */
    @Override
    public Observable<ScoreResultData> loadScoreResultDetailed(String gid, String schoolArea, String provinceId, String year, String subject, String batch, String major_name, String schoolName, int page, int count, String  min, String max, String state) {
        // major_name sits before schoolName, and min sits after count. The last service
        // argument is always null from here.
        return ApiClient.getService(3).getMajorScoreData2(gid,schoolArea,provinceId, year,subject,batch,major_name,schoolName,page,count, min, max,state, null)
                .compose(RxTransformers.applySchedulers());
    }


    /**
     * Same getProvinceInfo call as QueryScoreNewModel.loadGetProvince and
     * SchoolScoreModel.loadGetProvince.
     */
    @Override
    public Observable<GetProvinceInfo> loadGetProvince(String type) {
        // The type string is forwarded to loadGetProvince unchanged.
        return ApiClient.getService(3).getProvinceInfo(type)
                .compose(RxTransformers.applySchedulers());
    }
}
