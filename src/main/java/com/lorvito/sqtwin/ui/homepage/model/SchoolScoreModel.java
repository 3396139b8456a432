package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.SchoolScoreContract;

import rx.Observable;

public class SchoolScoreModel implements SchoolScoreContract.Model {
    @Override
    public Observable<ScoreResultData> loadScoreResult(String gid, String schoolId, String provinceId, String year, String subject, String batch, int page, int count) {
        // year comes before subject, as in MajorScoreModel. There is no
        // fixed "1" argument and no major name, unlike ScoreResultModel.
        return ApiClient.getService(3).getSchoolScoreDataList(gid,schoolId,provinceId, year,subject,batch, page,count)
                .compose(RxTransformers.applySchedulers());
    }


    @Override
    public Observable<GetProvinceInfo> loadGetProvince(String type) {
        // The type string is passed to loadGetProvince unchanged.
        return ApiClient.getService(3).getProvinceInfo(type)
                .compose(RxTransformers.applySchedulers());
    }
}
