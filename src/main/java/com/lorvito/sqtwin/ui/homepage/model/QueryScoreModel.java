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

/**
 * Model for score queries. loadScoreResult and loadScoreResultDetailed forward exactly the same
 * arguments as in ScoreResultModel.
 */
public class QueryScoreModel implements QueryScoreContract.Model {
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

    @Override
    public Observable<ChargeInfo> loadCharge(String uid) {
        // loadCharge forwards uid to the service's queryCharge.
        return ApiClient.getService(3).IsShow(uid)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<RegionScoreData2> loadRegionScore(String type, String subject, int page, int count) {
        return ApiClient.getService(3).getRegionScoreData(type, subject, page, count)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ScoreListData> loadScoreList(String yearByType, String provinceBySubject,String order) {
        return ApiClient.getService(3).getScoreListData(yearByType, provinceBySubject, order)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ScoreResultData> loadScoreResult(String year, String province, String batch, String subject, String category, String sort, int page, int count, String  major_name, String native_province, String diploma) {
        // The ninth service argument is fixed at "1" and callers cannot change it. major_name,
        // native_province and diploma follow it.
        return ApiClient.getService(3).getSchoolScoreData(year,province,batch, subject,category,sort,page,count,"1", major_name, native_province,diploma)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ScoreResultData> loadScoreResultDetailed(String year, String province, String batch, String subject, String category, String sort, String major_name, String diploma, int page, int count, String  major_name_s, String native_province, String keyword) {
        // Two major-name values go out: major_name sits before diploma, and major_name_s sits
        // after count. The last service argument is always null from here.
        return ApiClient.getService(3).getMajorScoreData2(year,province,batch, subject,category,sort,major_name,diploma,page,count, major_name_s, native_province,keyword, null)
                .compose(RxTransformers.applySchedulers());
    }


    @Override
    public Observable<GetProvinceInfo> loadGetProvince(String province) {
        // The province string is forwarded to loadGetProvince unchanged.
        return ApiClient.getService(3).getProvinceInfo(province)
                .compose(RxTransformers.applySchedulers());
    }
}
