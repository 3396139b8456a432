package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.SchoolScoreContract;

import rx.Observable;

public class SchoolScoreModel implements SchoolScoreContract.Model {
    @Override
    public Observable<ScoreResultData> loadScoreResult(String year, String province, String batch, String subject, String category, String sort, int page, int count) {
        // subject comes before category, which is the reverse of MajorScoreModel. There is no
        // fixed "1" argument and no major name, unlike ScoreResultModel.
        return ApiClient.getService(3).getSchoolScoreDataList(year,province,batch, subject,category,sort, page,count)
                .compose(RxTransformers.applySchedulers());
    }


    @Override
    public Observable<GetProvinceInfo> loadGetProvince(String province) {
        // The province string is passed to loadGetProvince unchanged.
        return ApiClient.getService(3).getProvinceInfo(province)
                .compose(RxTransformers.applySchedulers());
    }
}
