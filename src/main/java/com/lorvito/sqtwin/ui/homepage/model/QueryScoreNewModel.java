/*
 * Fetches region and subject data, province info by type and score lists through
 * ApiClient.getService(3). Each method matches the like-named one in QueryScoreModel and returns
 * an Observable with RxTransformers.applySchedulers() composed on.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.QueryScoreNewContract;

import rx.Observable;

public class QueryScoreNewModel implements QueryScoreNewContract.Model {


    /**
     * Takes no arguments, so each call makes the same getRegionSubject request.
     */
    @Override
    public Observable<ProvinceInfo> loadProvinces() {
        return ApiClient.getService(3).getRegionSubject()
                .compose(RxTransformers.applySchedulers());
    }


    /**
     * type reaches getProvinceInfo as is, with no null check.
     */
    @Override
    public Observable<GetProvinceInfo> loadGetProvince(String type) {
        return ApiClient.getService(3).getProvinceInfo(type)
                .compose(RxTransformers.applySchedulers());
    }


    @Override
    public Observable<ScoreListData> loadScoreList(String provinceId, String year,String subject) {
        // subject fills the same third slot of loadScoreList as in QueryScoreModel.
        return ApiClient.getService(3).getScoreListData(provinceId, year, subject)
                .compose(RxTransformers.applySchedulers());
    }
}
