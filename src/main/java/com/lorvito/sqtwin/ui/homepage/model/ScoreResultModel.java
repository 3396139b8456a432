package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.ScoreResultContract;

import rx.Observable;

/**
 * Forwards the same arguments as the matching methods in QueryScoreModel.
 */
public class ScoreResultModel implements ScoreResultContract.Model {

    @Override
    public Observable<ScoreListData> loadScoreList(String year, String province,String isAsyn) {
        return ApiClient.getService(3).getScoreListData(year, province, isAsyn)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ScoreResultData> loadScoreResult(String year, String province, String batch, String subject, String category, String sort, int page, int count, String  major_name, String native_province, String diploma) {
        // The ninth service argument is fixed at "1" and callers cannot set it.
        return ApiClient.getService(3).getSchoolScoreData(year,province,batch, subject,category,sort,page,count,"1", major_name, native_province,diploma)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ScoreResultData> loadScoreResultDetailed(String year, String province, String batch, String subject, String category, String sort, String major_name, String diploma, int page, int count, String  major_name_s, String native_province, String keyword) {
        // major_name is placed before diploma and major_name_s after count. The final service
        // argument is always null from here.
        return ApiClient.getService(3).getMajorScoreData2(year,province,batch, subject,category,sort,major_name,diploma,page,count, major_name_s, native_province,keyword,null)
                .compose(RxTransformers.applySchedulers());
    }
}
